/**
 * Views of activity_faq, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_faq

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.welretec.android.R

val Activity.btnBack: ImageButton get() = findViewById(R.id.btnBack)
val Activity.rvFaq: RecyclerView get() = findViewById(R.id.rvFaq)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
