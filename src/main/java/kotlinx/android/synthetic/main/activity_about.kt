/**
 * Views of activity_about, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_about

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import org.welretec.android.R

val Activity.btnBack: ImageButton get() = findViewById(R.id.btnBack)
val Activity.tvAbout: TextView get() = findViewById(R.id.tvAbout)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvVersion: TextView get() = findViewById(R.id.tvVersion)
