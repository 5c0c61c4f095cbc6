/**
 * Views of fragment_playlist, found by id in a Fragment's view. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.fragment_playlist

import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.welretec.android.R

val Fragment.btnCancel: Button get() = requireView().findViewById(R.id.btnCancel)
val Fragment.btnDelete: Button get() = requireView().findViewById(R.id.btnDelete)
val Fragment.cbSelectAll: AppCompatCheckBox get() = requireView().findViewById(R.id.cbSelectAll)
val Fragment.rvPlaylist: RecyclerView get() = requireView().findViewById(R.id.rvPlaylist)
