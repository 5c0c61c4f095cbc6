/*
 * Shows a three-page onboarding carousel and records in preferences that it has been displayed.
 * Pages come from a local list of Landing entries. The carousel asks the listener for a view per
 * position, and the listener fills that view from the list. On the final page only, the arrow is
 * swapped for a start button that opens SignInActivity and closes this screen.
 */
package org.welretec.android.ui.sign

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.synnapps.carouselview.ViewListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_landing.*

import org.welretec.android.R
import org.welretec.android.data.model.other.Landing
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.sign.`in`.SignInActivity
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible

@AndroidEntryPoint
class LandingActivity : Hilt_LandingActivity() {
    @Inject
    lateinit var prefs: PreferenceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        // The flag is written as soon as the screen is created, not when the user taps start, so
        // leaving early still counts as having seen it.
        prefs.put("is_not_first", true)

        // Insertion order is page order: position 0 shows the first entry added here.
        val list = ArrayList<Landing>()
        list.add(Landing(R.drawable.png_landing_page_1, getString(R.string.title_lp_1), getString(R.string.desc_lp_1)))
        list.add(Landing(R.drawable.png_landing_page_2, getString(R.string.title_lp_2), getString(R.string.desc_lp_2)))
        list.add(Landing(R.drawable.png_landing_page_3, getString(R.string.title_lp_3), getString(R.string.desc_lp_3)))

        cvLanding.setViewListener(object : ViewListener {
            override fun setViewForPosition(position: Int): View {
                // With a null parent, the root layout params declared in list_landing_page are not
                // applied.
                val v = layoutInflater.inflate(R.layout.list_landing_page, null)

                val ivImage = v.findViewById<ImageView>(R.id.ivImage)
                val ivArrow = v.findViewById<ImageView>(R.id.ivArrow)
                val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                val tvDesc = v.findViewById<TextView>(R.id.tvDesc)
                val btnStart = v.findViewById<Button>(R.id.btnStart)

                ivImage.setImageDrawable(ContextCompat.getDrawable(this@LandingActivity, list[position].image))
                tvTitle.text = list[position].title
                tvDesc.text = list[position].desc

                // Only the last page shows the start button instead of the arrow
                if (position == 2) {
                    // The literal 2 is the last index only while the list holds exactly three
                    // pages.
                    btnStart.toVisible()
                    ivArrow.toGone()
                } else {
                    btnStart.toGone()
                    ivArrow.toVisible()
                }

                btnStart.setOnClickListener {
                    // finish() removes this screen from the back stack, so Back from sign-in does
                    // not return here.
                    startActivity(Intent(this@LandingActivity, SignInActivity::class.java))
                    finish()
                }

                return v
            }
        })
        // Taking the count from the list keeps every position passed to the listener within the
        // list's bounds.
        cvLanding.pageCount = list.size
        cvLanding.setIndicatorGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
    }
}
