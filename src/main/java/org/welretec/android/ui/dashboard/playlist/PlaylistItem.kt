/*
 * Binds one playlist to a list row for a Groupie list, in either a selection mode or a normal
 * mode. In selection mode the row shows a disabled checkbox that mirrors and updates the
 * playlist's isSelected flag. In normal mode it shows the play and menu buttons, plus a notes icon
 * when the note is non-empty. Every user action goes out through one callback as an integer code
 * with the playlist: popup menu items send 1 to 3, a row tap 4, play 5 and a long press 6.
 */
package org.welretec.android.ui.dashboard.playlist

import android.graphics.Color
import android.view.Gravity
import android.view.Menu
import android.widget.ImageButton
import androidx.appcompat.widget.PopupMenu
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.ViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.welretec.android.R
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.databinding.ListPlaylistBinding
import org.welretec.android.utils.notNull
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible
import org.ocpsoft.prettytime.PrettyTime

class PlaylistItem(
    private val playlist: Playlist,
    private val locale: Locale,
    private val isSelection: Boolean,
    private val callback: (Int, Playlist) -> Unit
) : BindableItem<ListPlaylistBinding>() {

    override fun bind(viewBinding: ListPlaylistBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.item = playlist
        if (isSelection) {
            viewBinding.btnPlay.toGone()
            viewBinding.btnMenu.toGone()
            viewBinding.ivNotes.toGone()
            viewBinding.cbSelect.apply {
                toVisible()
                isEnabled = false
                // The old listener is cleared before setChecked so restoring the saved state
                // cannot fire a listener left over from an earlier bind.
                setOnCheckedChangeListener(null)
                setChecked(playlist.isSelected)
                setOnCheckedChangeListener { _, isChecked ->
                    if (isSelection) playlist.isSelected = isChecked
                }
            }
        } else {
            viewBinding.btnPlay.toVisible()
            viewBinding.btnMenu.toVisible()
            val isEmptyNotes = playlist.note.notNull().isEmpty()
            viewBinding.ivNotes.apply {
                if (isEmptyNotes) toGone()
                else toVisible()
            }
            viewBinding.cbSelect.toGone()
        }

        viewBinding.tvStatus.apply {
            val date = SimpleDateFormat("yyyy-MM-dd", locale).parse(playlist.startDate)
            if (date != null) {
                val targetDate =
                    Date(date.time + playlist.targetDay * 24L * 3600 * 1000)
                val currentDate = Date()
                // Only a target still in the future replaces the text and colour; otherwise
                // tvStatus keeps what the layout binding gave it.
                if (targetDate.time - currentDate.time > 0) {
                    setTextColor(Color.parseColor("#ae2721"))
                    text = "Target ${PrettyTime(locale).format(targetDate)}"
                }
            }
        }

        viewBinding.root.setOnClickListener {
            // The checkbox is disabled, so in selection mode the row tap toggles it, and the
            // listener above copies the new state into playlist.isSelected.
            if (isSelection) viewBinding.cbSelect.isChecked = !viewBinding.cbSelect.isChecked
            else callback(4, playlist)
        }
        viewBinding.root.findViewById<ImageButton>(R.id.btnPlay).setOnClickListener {
            callback(5, playlist)
        }

        viewBinding.btnMenu.setOnClickListener { view ->
            val menu = PopupMenu(context, view, Gravity.START)
            with(menu) {
                menu.menu.add(Menu.NONE, 1, Menu.NONE, context.getString(R.string.text_change_settings))
                menu.menu.add(Menu.NONE, 2, Menu.NONE, context.getString(R.string.text_delete))
                menu.menu.add(Menu.NONE, 3, Menu.NONE, context.getString(R.string.text_notes))
                setOnMenuItemClickListener { item ->
                    menu.dismiss()
                    // The menu item ids 1 to 3 are passed on as the callback code, in the same
                    // code range as the row and button actions.
                    callback(item.itemId, playlist)
                    true
                }
            }
            menu.show()
        }

        viewBinding.root.setOnLongClickListener {
            callback(6, playlist)
            true
        }
    }

    override fun bind(viewHolder: ViewHolder<ListPlaylistBinding>, position: Int) {
        super.bind(viewHolder, position)
        // The holder is not recycled, so the visibility and listeners set in bind stay with this
        // one row.
        viewHolder.setIsRecyclable(false)
    }

    override fun getLayout() = R.layout.list_playlist

}
