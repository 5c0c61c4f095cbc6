/*
 * Shows the juz list in a RecyclerView backed by a Groupie adapter, fed by the Quran LiveData that
 * JuzViewModel exposes. onViewCreated first attaches the adapter, then subscribes. Each emission
 * rebuilds every row, pairing each juz with the surah where it starts, and hides the loading
 * spinner. Tapping a row opens AyahActivity for that juz.
 */
package org.welretec.android.ui.dashboard.juz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import dagger.hilt.android.AndroidEntryPoint

import org.welretec.android.R
import org.welretec.android.data.model.quran.Quran
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.ui.dashboard.ayah.AyahActivity
import org.welretec.android.utils.observe
import org.welretec.android.utils.toGone

@AndroidEntryPoint
class JuzFragment : Hilt_JuzFragment() {

    private val viewModel: JuzViewModel by viewModels()
    /**
     * One adapter instance lives for the fragment's life and is reused on every emission.
     */
    private val mAdapter: GroupAdapter<ViewHolder> by lazy { GroupAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_juz, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observe()
    }

    private fun observe() {
        observe(viewModel.quran, ::renderList)
    }

    private fun renderList(quran: Quran) {
        // Clearing first makes a repeated emission replace the rows instead of appending
        // duplicates.
        mAdapter.clear()

        val items = quran.juz.map { juz ->
            JuzItem(
                juz,
                quran.surah.firstOrNull { it.surahID == juz.startSurah } ?: Surah()
            ) { juz ->
                startActivity(AyahActivity.newIntent(requireContext(), juz))
            }
        }

        mAdapter.addAll(items)
        // The spinner is hidden only once a list has been rendered, so it stays visible until the
        // first emission.
        requireView().findViewById<ProgressBar>(R.id.loading).toGone()
    }

    private fun initView() {
        val rvJuz = requireView().findViewById<RecyclerView>(R.id.rvJuz)
        rvJuz.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

}
