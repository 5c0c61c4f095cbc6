/*
 * Binds one Faq to the list_faq data-binding layout by setting its item variable whenever Groupie
 * binds this row.
 */
package org.welretec.android.ui.dashboard.account.faq

import com.xwray.groupie.databinding.BindableItem
import org.welretec.android.R
import org.welretec.android.data.model.other.Faq
import org.welretec.android.databinding.ListFaqBinding

class FaqItem(private val faq: Faq) : BindableItem<ListFaqBinding>() {
    override fun getLayout() = R.layout.list_faq

    override fun bind(viewBinding: ListFaqBinding, position: Int) {
        viewBinding.item = faq
    }
}
