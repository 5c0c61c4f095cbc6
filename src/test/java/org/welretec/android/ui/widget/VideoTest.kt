/*
 * Opens VideoActivity from the dashboard's video button and checks its player. The introduction
 * video's id must show on the player's first child. Next and Previous each give the no-more-videos
 * toast. Full screen hides the More button and leaving it shows the button again. More must open a
 * youtube.com channel address with ACTION_VIEW.
 */
package org.welretec.android.ui.widget

import android.content.Intent
import android.view.View
import android.widget.Button
import com.welretec.videoplayer.player.views.YouTubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.welretec.android.R
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.launch
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.dashboard.signInNewUser

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun videoButtonPlaysTheIntroductionAndStepsThroughTheList() {
        signInNewUser().put("showcase_dashboard", true)
        launch(DashboardActivity::class.java).findViewById<View>(R.id.btnVideo).performClick()
        val video = open(VideoActivity::class.java)
        val player = video.findViewById<YouTubePlayerView>(R.id.youTubePlayerView)
        // Controls are found among the player's touchable Button views by their text; first fails
        // if none matches.
        fun control(text: String) = player.touchables.filterIsInstance<Button>().first { it.text == text }
        val screen = player.getChildAt(0) as android.widget.TextView
        assertTrue(screen.text.contains("BfCP-VX6k2Y"))

        for (skip in listOf("Next", "Previous")) {
            // Toasts are reset so that the Previous pass reads a toast from its own click;
            // otherwise the toast left by Next would satisfy it.
            ShadowToast.reset()
            control(skip).performClick()
            assertEquals(app.getString(R.string.msg_no_more_videos), ShadowToast.getTextOfLatestToast())
        }

        val more = video.findViewById<Button>(R.id.btnMore)
        control("Full screen").performClick()
        assertEquals(View.GONE, more.visibility)
        control("Exit full screen").performClick()
        assertEquals(View.VISIBLE, more.visibility)

        more.performClick()
        // nextStartedActivity takes the intent that More started, read from the application's
        // shadow.
        val channel = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, channel.action)
        assertTrue(channel.dataString!!.startsWith("http://www.youtube.com/channel/"))
    }
}
