package org.welretec.android.ui.dashboard.mushaf

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.welretec.android.databinding.FragmentMushafBinding
import org.welretec.android.utils.FileUtil
import org.welretec.android.utils.loadImageRectangle

/**
 * One mushaf page per item, from the last page to the first so that the next page lies to the left:
 * position pageCount - 1 is page 1, whose image is "001.png" in the image folder.
 */
class MushafAdapter(
    private val fileUtil: FileUtil,
    private val pageCount: Int
) : RecyclerView.Adapter<MushafAdapter.PageHolder>() {

    class PageHolder(val binding: FragmentMushafBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(FragmentMushafBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val name = "${(pageCount - position).toString().padStart(3, '0')}.png"
        holder.binding.ivMushaf.loadImageRectangle(fileUtil.getImageFile(name, false).absolutePath)
    }

    override fun getItemCount(): Int = pageCount
}
