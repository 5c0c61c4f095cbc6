/*
 * Binds one juz row: it sets the binding's item, writes the start-position text and forwards row
 * taps to the callback.
 */
package org.welretec.android.ui.dashboard.juz

import com.xwray.groupie.databinding.BindableItem

import org.welretec.android.R
import org.welretec.android.data.model.quran.Juz
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.databinding.ListJuzBinding

class JuzItem(
    private val juz: Juz,
    private val surah: Surah,
    private val callback: (Juz) -> Unit
) : BindableItem<ListJuzBinding>() {

    override fun bind(viewBinding: ListJuzBinding, position: Int) {
        val ctx = viewBinding.root.context
        viewBinding.item = juz

        // For example, with a surah named X and startAyah 5, the text is the two localized strings
        // joined as "<start from>: X <ayah> 5".
        viewBinding.tvDesc.text = ctx.getString(R.string.text_start_from) + ": " +
                surah.name + " " + ctx.getString(R.string.text_ayah) + " " + juz.startAyah

        viewBinding.linItem.setOnClickListener {
            callback(juz)
        }
    }

    override fun getLayout() = R.layout.list_juz

}
