/*
 * Binds one ayah into a row of the list_ayah layout. The translation is chosen by the language
 * preference, rows are striped by position, and the surah name and bismillah header are handled
 * only when a surah is passed in.
 */
package org.welretec.android.ui.dashboard.ayah

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.xwray.groupie.databinding.BindableItem
import org.welretec.android.R
import org.welretec.android.data.model.quran.Ayah
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.databinding.ListAyahBinding
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible

class AyahItem(
    private val ayah: Ayah,
    private val surah: Surah? = null,
    private val prefs: PreferenceProvider
) : BindableItem<ListAyahBinding>() {

    override fun bind(viewBinding: ListAyahBinding, position: Int) {
        val ctx = viewBinding.root.context
        viewBinding.item = ayah
        // The value "in" selects ayahTextId; any other language value falls back to ayahTextEn.
        viewBinding.tvTranslate.text =
            if (prefs.language == "in") ayah.ayahTextId else ayah.ayahTextEn

        // Even positions (0, 2, 4…) get colorCloudWhite and odd positions get plain white, giving
        // alternating row stripes.
        if (position % 2 == 0) viewBinding.linItem.setBackgroundColor(ContextCompat.getColor(ctx, R.color.colorCloudWhite))
        else viewBinding.linItem.setBackgroundColor(Color.WHITE)

        if (surah != null) {
            viewBinding.tvSurah.text = surah.name
            // The bismillah header shows for a surah's first ayah or for the top row. For example,
            // a list starting at ayah 5 still shows it at position 0.
            if (ayah.ayahID == 1 || position == 0) viewBinding.linBismillah.toVisible()
            else viewBinding.linBismillah.toGone()
        }
    }

    override fun getLayout() = R.layout.list_ayah

}
