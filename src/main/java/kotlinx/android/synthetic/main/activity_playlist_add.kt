/**
 * Views of activity_playlist_add, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_playlist_add

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import com.warkiz.widget.IndicatorSeekBar
import net.igenius.customcheckbox.CustomCheckBox
import org.welretec.android.R

/**
 * Each read does a fresh findViewById on the activity window and casts the first match to the
 * declared class. A missing id, or a view of another class, makes the read itself fail, since none
 * of these types allow null.
 */
val Activity.btnBack: ImageButton get() = findViewById(R.id.btnBack)
val Activity.btnBeginMinStart: Button get() = findViewById(R.id.btnBeginMinStart)
val Activity.btnBeginPlusStart: Button get() = findViewById(R.id.btnBeginPlusStart)
val Activity.btnFinishMinEnd: Button get() = findViewById(R.id.btnFinishMinEnd)
val Activity.btnFinishPlusEnd: Button get() = findViewById(R.id.btnFinishPlusEnd)
val Activity.btnMinRepeat: Button get() = findViewById(R.id.btnMinRepeat)
val Activity.btnPlusRepeat: Button get() = findViewById(R.id.btnPlusRepeat)
val Activity.btnSave: Button get() = findViewById(R.id.btnSave)
/**
 * cbInhalation and cbSplit are CustomCheckBox lookups, so the view with each id must be that
 * library class, not a platform CheckBox.
 */
val Activity.cbInhalation: CustomCheckBox get() = findViewById(R.id.cbInhalation)
val Activity.cbSplit: CustomCheckBox get() = findViewById(R.id.cbSplit)
/**
 * etBeginSurah, etFinishSurah and etTitleSurah share one type, as do the three spinners below. An
 * id mix-up among them passes every cast and shows only as wrong values.
 */
val Activity.etBeginSurah: AppCompatEditText get() = findViewById(R.id.etBeginSurah)
val Activity.etFinishSurah: AppCompatEditText get() = findViewById(R.id.etFinishSurah)
val Activity.etTitleSurah: AppCompatEditText get() = findViewById(R.id.etTitleSurah)
val Activity.linInhalation: LinearLayout get() = findViewById(R.id.linInhalation)
val Activity.linSplit: LinearLayout get() = findViewById(R.id.linSplit)
val Activity.sbTarget: IndicatorSeekBar get() = findViewById(R.id.sbTarget)
val Activity.spBeginStartAyah: AppCompatSpinner get() = findViewById(R.id.spBeginStartAyah)
val Activity.spFinishEndAyah: AppCompatSpinner get() = findViewById(R.id.spFinishEndAyah)
val Activity.spQtyRepeat: AppCompatSpinner get() = findViewById(R.id.spQtyRepeat)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
