/*
 * Binds one numbered benefit line in a Groupie list, showing the description next to its place in
 * the list.
 */
package org.welretec.android.ui.dashboard.account.subcription

import com.xwray.groupie.databinding.BindableItem
import org.welretec.android.R
import org.welretec.android.databinding.ListSubcriptionBenefitBinding

class SubcriptionBenefitItem(
  private val desc: String
) : BindableItem<ListSubcriptionBenefitBinding>() {

  override fun bind(viewBinding: ListSubcriptionBenefitBinding, position: Int) {
    viewBinding.apply {
      // position starts at 0, so the first row shows 1; the number follows list order, not the
      // benefit.
      tvNumber.text = (position + 1).toString()
      tvDesc.text = desc
    }
  }

  override fun getLayout(): Int = R.layout.list_subcription_benefit
}
