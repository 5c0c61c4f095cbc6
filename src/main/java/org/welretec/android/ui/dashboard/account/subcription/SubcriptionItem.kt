/*
 * Shows one Subcription as a row of the list_subcription layout in a Groupie list. bind fills in
 * the title and description and passes the whole Subcription to the caller's callback when the
 * price button is tapped. It shows a status badge only when the product id equals the yearly_id
 * string resource.
 */
package org.welretec.android.ui.dashboard.account.subcription

import com.xwray.groupie.databinding.BindableItem
import org.welretec.android.R
import org.welretec.android.data.model.account.Subcription
import org.welretec.android.databinding.ListSubcriptionBinding
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible

class SubcriptionItem(
    private val subcription: Subcription,
    private val callback : (Subcription) -> Unit
) : BindableItem<ListSubcriptionBinding>() {

    override fun bind(viewBinding: ListSubcriptionBinding, position: Int) {

        val context = viewBinding.root.context

        viewBinding.apply {
            item = subcription
            tvTitle.text = subcription.name
            tvDesc.text = subcription.description

            btnPrice.setOnClickListener {
                callback.invoke(subcription)
            }
        }

        // The status badge is only shown for the yearly product
        if(subcription.productId == context.getString(R.string.yearly_id)){
            viewBinding.apply {
                tvStatus.toVisible()
                ivStatus.toVisible()
            }
        }else{
            // Rows are rebound when they are reused, so the badge must be hidden here; without
            // this branch a row that once showed a yearly plan would keep its badge.
            viewBinding.apply {
                tvStatus.toGone()
                ivStatus.toGone()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.list_subcription
    }


}
