/**
 * Views of activity_language, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_language

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import net.igenius.customcheckbox.CustomCheckBox
import org.welretec.android.R

val Activity.btnBack: ImageButton get() = findViewById(R.id.btnBack)
val Activity.btnSave: Button get() = findViewById(R.id.btnSave)
val Activity.cbEnglish: CustomCheckBox get() = findViewById(R.id.cbEnglish)
val Activity.cbIndonesia: CustomCheckBox get() = findViewById(R.id.cbIndonesia)
val Activity.linEnglish: LinearLayout get() = findViewById(R.id.linEnglish)
val Activity.linIndonesia: LinearLayout get() = findViewById(R.id.linIndonesia)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
