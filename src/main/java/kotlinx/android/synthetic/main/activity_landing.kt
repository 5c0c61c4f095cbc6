/**
 * Views of activity_landing, found by id in an Activity. Stands in for the
 * kotlinx.android.synthetic properties of the kotlin-android-extensions plugin.
 */
package kotlinx.android.synthetic.main.activity_landing

import android.app.Activity
import com.synnapps.carouselview.CarouselView
import org.welretec.android.R

val Activity.cvLanding: CarouselView get() = findViewById(R.id.cvLanding)
