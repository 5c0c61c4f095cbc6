/*
 * Robolectric tests that start SplashActivity from the launcher intent and check where it routes,
 * given the stored preferences and the values FirebaseRemoteConfig hands back. launchSplash builds
 * and sets up the activity, then advances the main looper so the splash's delayed work runs, and
 * startedClass reports the activity it went on to start. The remote values and the offline switch
 * are statics on FirebaseRemoteConfig, so clearRemote resets them after every test to keep one
 * test's remote state out of the next.
 */
package org.welretec.android.ui

import android.os.Looper
import android.widget.Button
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.welretec.android.R
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.sign.`in`.SignInActivity
import org.welretec.android.ui.sign.prefs
import org.welretec.android.ui.sign.startedClass
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * idleFor moves the paused main looper's clock forward three seconds and runs every post the
     * splash queued within that window, so routing has happened by the time the activity is
     * returned.
     */
    private fun launchSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return splash
    }

    /**
     * REMOTE_VALUES and OFFLINE are static and live as long as the JVM, so values left set here
     * would reach later tests.
     */
    @After
    fun clearRemote() {
        FirebaseRemoteConfig.REMOTE_VALUES.clear()
        FirebaseRemoteConfig.OFFLINE = false
    }

    /**
     * The three launches share one prefs object and must run in this order, because the first
     * launch sets is_updated and the second launch depends on it to reach the dashboard.
     */
    @Test
    fun routesReturningUsersByStoredState() {
        val prefs = prefs()
        // Stored before the is_updated flag existed: everything is cleared and the user signs in again.
        prefs.put("is_not_first", true)
        prefs.login = true
        prefs.put("email", "old@example.com")
        launchSplash()
        assertEquals(SignInActivity::class.java.name, startedClass())
        assertEquals("", prefs.getString("email"))
        assertTrue(!prefs.login && prefs.getBoolean("is_updated"))

        // is_updated is still true from the first launch, so restoring is_not_first and login is
        // enough for the splash to open the dashboard and finish itself.
        prefs.put("is_not_first", true)
        prefs.login = true
        assertTrue(launchSplash().isFinishing)
        assertEquals(DashboardActivity::class.java.name, startedClass())

        // Same stored flags as the dashboard case, but with login false the route falls back to
        // sign-in.
        prefs.login = false
        launchSplash()
        assertEquals(SignInActivity::class.java.name, startedClass())
    }

    @Test
    fun withoutAConnectionTheSplashStillMovesOn() {
        // With OFFLINE set the remote fetch gets no answer, yet the splash must still finish and
        // send this returning, signed-out user to sign-in.
        FirebaseRemoteConfig.OFFLINE = true
        prefs().apply { put("is_not_first", true); put("is_updated", true) }
        assertTrue(launchSplash().isFinishing)
        assertEquals(SignInActivity::class.java.name, startedClass())
    }

    @Test
    fun newerRemoteVersionShowsUpdateDialogAfterStoringPromoAndTopic() {
        // The remote version is set one above the installed versionCode, so the splash sees a
        // newer release and must show the update dialog.
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        FirebaseRemoteConfig.REMOTE_VALUES.putAll(mapOf("version" to installed + 1, "promo_final" to "2030-01-31",
            "promo_image" to "promo.png", "promo_link" to "https://example.com/promo"))
        val prefs = prefs()
        prefs.put("is_not_first", true)
        prefs.put("is_updated", true)

        val splash = launchSplash()

        // No activity is started and the splash is not finishing, so the update dialog holds the
        // user on the splash.
        assertNull(startedClass())
        assertTrue(!splash.isFinishing && ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOK) != null)
        // The remote keys promo_final, promo_image and promo_link are stored under the different
        // keys final_promo, image_promo and link_promo.
        assertEquals(listOf("2030-01-31", "promo.png", "https://example.com/promo"),
            listOf("final_promo", "image_promo", "link_promo").map { prefs.getString(it) })
        assertTrue(prefs.getBoolean("firebase_subscribed_topic"))
    }
}
