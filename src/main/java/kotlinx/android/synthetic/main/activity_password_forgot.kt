/**
 * Views of activity_password_forgot, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_password_forgot

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import org.welretec.android.R

val Activity.btnBack: ImageButton get() = findViewById(R.id.btnBack)
val Activity.btnReset: Button get() = findViewById(R.id.btnReset)
val Activity.etEmail: AppCompatEditText get() = findViewById(R.id.etEmail)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
