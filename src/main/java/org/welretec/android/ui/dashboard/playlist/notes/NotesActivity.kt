/*
 * Shows the note of a playlist passed in the intent under "data" and sends the edited text to
 * PlaylistViewModel.update as a string map keyed by id_playlist and note. If the extra is missing,
 * the note field stays empty and the save button gets no listener.
 */
package org.welretec.android.ui.dashboard.playlist.notes

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import org.welretec.android.R
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.ui.dashboard.playlist.add.PlaylistViewModel
import org.welretec.android.utils.getString
import org.welretec.android.utils.showError

@AndroidEntryPoint
class NotesActivity : Hilt_NotesActivity() {

    private val viewModel: PlaylistViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notes)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.text_notes)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        val data = intent.getParcelableExtra<Playlist>("data")
        data?.let { playlist ->
            findViewById<EditText>(R.id.etNotes).setText(playlist.note)

            findViewById<Button>(R.id.btnSave).setOnClickListener {
                val request: HashMap<String, String> = HashMap()
                request["id_playlist"] = playlist.id_playlist.toString()
                // The text is read when the button is clicked, so it holds the user's edits rather
                // than the note loaded into the field.
                request["note"] = findViewById<EditText>(R.id.etNotes).getString()
                viewModel.update(request)
                // The saved message is shown right after update is called, without waiting on any
                // result, and the activity closes only when that message is dismissed.
                showError(getString(R.string.msg_saved_successfully)).setOnDismissListener {
                    finish()
                }
            }
        }
    }

}
