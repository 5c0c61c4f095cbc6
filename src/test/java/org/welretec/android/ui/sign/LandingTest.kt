/*
 * Walks the three onboarding pages of LandingActivity under Robolectric, checking each page's
 * image, title, description and whether the start button or the arrow shows, then clicks start on
 * the last page and expects SignInActivity to start while the landing screen finishes.
 */
package org.welretec.android.ui.sign

import org.welretec.android.ui.dashboard.launch
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.dashboard.waitUntil
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.welretec.android.R
import org.welretec.android.ui.sign.`in`.SignInActivity

@RunWith(RobolectricTestRunner::class)
class LandingTest {

    @Test
    fun threePagesThenStartOpensSignIn() {
        val landing = launch(LandingActivity::class.java)
        // The pager is taken as the first child of the cvLanding container, so the cast fails the
        // test if that layout changes.
        val pager = landing.findViewById<ViewGroup>(R.id.cvLanding).getChildAt(0) as ViewPager
        val pages = listOf(
            Triple(R.drawable.png_landing_page_1, R.string.title_lp_1, R.string.desc_lp_1),
            Triple(R.drawable.png_landing_page_2, R.string.title_lp_2, R.string.desc_lp_2),
            Triple(R.drawable.png_landing_page_3, R.string.title_lp_3, R.string.desc_lp_3))
        var start: View? = null
        pages.forEachIndexed { i, (image, title, desc) ->
            pager.currentItem = i
            waitUntil { pager.childCount > 0 }
            // The pager can keep neighbouring pages attached as well, so the page is picked by its
            // title text; single fails if no child or more than one child shows that title.
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.tvTitle).text == landing.getString(title) }
            assertEquals(landing.getString(desc), page.findViewById<TextView>(R.id.tvDesc).text)
            // createdFromResId on the drawable's shadow gives the resource the image was loaded
            // from.
            assertEquals(image, shadowOf(page.findViewById<ImageView>(R.id.ivImage).drawable).createdFromResId)
            val last = i == pages.lastIndex
            // At index 2, the last of three, the start button is visible and the arrow is not; at
            // indices 0 and 1 it is the reverse.
            assertEquals(last, page.findViewById<View>(R.id.btnStart).visibility == View.VISIBLE)
            assertEquals(!last, page.findViewById<View>(R.id.ivArrow).visibility == View.VISIBLE)
            // Kept so the click after the loop goes to the last page's button; the !! below fails
            // if the loop never reached it.
            if (last) start = page.findViewById(R.id.btnStart)
        }

        start!!.performClick()
        assertEquals(SignInActivity::class.java.name, startedClass())
        assertTrue(landing.isFinishing)
    }
}
