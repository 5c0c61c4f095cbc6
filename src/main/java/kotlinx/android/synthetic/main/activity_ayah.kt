/**
 * Views of activity_ayah, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_ayah

import android.app.Activity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.warkiz.widget.IndicatorSeekBar
import org.welretec.android.R

/**
 * Each getter searches depth-first from the window's decor view on every read and returns the
 * first view with that id. Reading these inside a loop or a frequent callback repeats the whole
 * search each time; a value kept in a local stays the same view object.
 */
val Activity.btnAdjust: ImageButton get() = findViewById(R.id.btnAdjust)
val Activity.btnBack: ImageButton get() = findViewById(R.id.btnBack)
val Activity.btnMushaf: ImageButton get() = findViewById(R.id.btnMushaf)
val Activity.btnNext: ImageButton get() = findViewById(R.id.btnNext)
/**
 * Searched from the whole window, so if any RecyclerView row holding a btnPlay comes earlier in
 * traversal, that row's button is returned instead of the player's.
 */
val Activity.btnPlay: ImageButton get() = findViewById(R.id.btnPlay)
val Activity.btnPrevious: ImageButton get() = findViewById(R.id.btnPrevious)
val Activity.btnUpdate: ImageButton get() = findViewById(R.id.btnUpdate)
val Activity.cvPlayer: CardView get() = findViewById(R.id.cvPlayer)
val Activity.linAdjust: LinearLayout get() = findViewById(R.id.linAdjust)
val Activity.linJumpTo: LinearLayout get() = findViewById(R.id.linJumpTo)
val Activity.loading: ProgressBar get() = findViewById(R.id.loading)
val Activity.loadingDownload: ProgressBar get() = findViewById(R.id.loadingDownload)
val Activity.rvAyah: RecyclerView get() = findViewById(R.id.rvAyah)
val Activity.sbPitch: IndicatorSeekBar get() = findViewById(R.id.sbPitch)
val Activity.sbSpeed: IndicatorSeekBar get() = findViewById(R.id.sbSpeed)
val Activity.spJumpTo: AppCompatSpinner get() = findViewById(R.id.spJumpTo)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
