/**
 * Views of fragment_playlist, found by id in a View inflated from it. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.fragment_playlist.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import org.welretec.android.R

val View.cbSelectAll: AppCompatCheckBox get() = findViewById(R.id.cbSelectAll)
val View.cvButton: CardView get() = findViewById(R.id.cvButton)
val View.linEmptyData: LinearLayout get() = findViewById(R.id.linEmptyData)
val View.loading: ProgressBar get() = findViewById(R.id.loading)
val View.rvPlaylist: RecyclerView get() = findViewById(R.id.rvPlaylist)
