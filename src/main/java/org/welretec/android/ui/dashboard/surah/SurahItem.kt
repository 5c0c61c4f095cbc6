/*
 * Binds one surah to a list_surah row and shows its ayah count. A tap on the row reports "detail"
 * through the callback, and a tap on the play button reports "play". When isDialog is true, the
 * play button is hidden.
 */
package org.welretec.android.ui.dashboard.surah

import com.xwray.groupie.databinding.BindableItem
import org.welretec.android.R
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.databinding.ListSurahBinding
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible

class SurahItem(
    private val mItem: Surah,
    private val isDialog: Boolean,
    private val callback: (String, Surah) -> Unit
) : BindableItem<ListSurahBinding>(){

    override fun getLayout(): Int {
        return R.layout.list_surah
    }

    override fun bind(viewBinding: ListSurahBinding, position: Int) {
        val context = viewBinding.root.context

        viewBinding.item = mItem
        viewBinding.tvTotalAyah.text = "${mItem.surahTotal} ${context.getString(R.string.text_ayah)}"

        viewBinding.linItem.setOnClickListener {
            callback("detail", mItem)
        }

        viewBinding.btnPlay.setOnClickListener {
            callback("play", mItem)
        }

        // Both branches set visibility because rows are recycled and may still carry the state of
        // a previous item.
        if (isDialog){
            viewBinding.btnPlay.toGone()
        } else {
            viewBinding.btnPlay.toVisible()
        }
    }
}
