/*
 * Checks that the app's launcher intent points at SplashActivity and that the splash screen then
 * starts LandingActivity within three seconds of main-looper time. The activity is built from that
 * same launch intent, so the check covers the real manifest entry and not just the class.
 */
package org.welretec.android

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welretec.android.ui.SplashActivity
import org.welretec.android.ui.sign.LandingActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstRunGoesFromLauncherToLanding() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage resolves the manifest's launcher activity; the !! fails the
        // test if there is none.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)

        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        // Moves the paused main looper's clock forward by three seconds, running posts delayed up
        // to then; a longer splash delay leaves no recorded start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // nextStartedActivity takes the oldest recorded startActivity.
        assertEquals(LandingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
