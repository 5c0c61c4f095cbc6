/*
 * Builds an FAQ list from two parallel string-array resources, pairing each question with the
 * answer at the same index. Each pair becomes a Faq wrapped in a FaqItem, and the items are shown
 * in a vertical RecyclerView with dividers.
 */
package org.welretec.android.ui.dashboard.account.faq

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_faq.*
import org.welretec.android.R
import org.welretec.android.data.model.other.Faq
import org.welretec.android.ui.BaseActivity

class FaqActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)

        tvTitle.text = getString(R.string.text_faq)

        btnBack.setOnClickListener { onBackPressed() }

        // This must run after setContentView because it reads rvFaq from the inflated layout.
        loadFaq()
    }

    private fun loadFaq() {
        val faqs = mutableListOf<Faq>()
        val answers = resources.getStringArray(R.array.faq_answer)
        // The questions drive the loop, so extra answers are ignored. If faq_answer is shorter,
        // answers[index] throws; for example, 5 questions and 4 answers fail at index 4.
        for ((index, faq) in resources.getStringArray(R.array.faqs_question).withIndex()) {
            faqs.add(Faq(faq, answers[index]))
        }

        val adapter = GroupAdapter<GroupieViewHolder>().apply {
            addAll(faqs.map { FaqItem(it) })
        }

        rvFaq.apply {
            layoutManager = LinearLayoutManager(this@FaqActivity)
            addItemDecoration(DividerItemDecoration(this@FaqActivity, LinearLayoutManager.VERTICAL))
            this.adapter = adapter
        }
    }
}
