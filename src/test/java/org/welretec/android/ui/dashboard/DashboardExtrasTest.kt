/*
 * Robolectric tests for dashboard behaviour beyond routing: the first-visit showcase followed by
 * the promo dialog, the blocking update dialog, the interstitial ad for users without a
 * subscription, and the mini player that follows MediaPlayerService. Each test begins with a newly
 * registered user from signInNewUser and reaches the dashboard through launch, which runs the
 * splash first, so remote values set before the launch are what the splash stores. Cleanup resets
 * the remote values, the purchased SKUs, the player statics and the static NotificationUtils
 * manager, because all of them outlive a single test's application.
 */
package org.welretec.android.ui.dashboard

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.kosev.billing.Billing
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import org.welretec.android.R
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.services.MediaPlayerService
import org.welretec.android.ui.BaseActivity
import org.welretec.android.ui.SplashActivity
import org.welretec.android.ui.dashboard.ayah.AyahActivity
import org.welretec.android.utils.NotificationUtils
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DashboardExtrasTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in signIn before every test, so each test gets a different registered user.
     */
    private lateinit var prefs: PreferenceProvider

    @Before
    fun signIn() {
        prefs = signInNewUser()
    }

    @After
    fun clearStandIns() {
        FirebaseRemoteConfig.REMOTE_VALUES.clear()
        Billing.PURCHASED_SKUS.clear()
        // The player state lives in statics, which outlive one test's application.
        BaseActivity.PLAYER_SERVICE = null
        BaseActivity.IS_PLAYING = false
        AyahActivity.IS_DOWNLOADING = false
        // notificationManager is a static field, so reflection sets it to null to drop the manager
        // tied to the previous test's application.
        NotificationUtils::class.java.getDeclaredField("notificationManager").apply { isAccessible = true }.set(null, null)
    }

    /** Puts a promo on the remote config stand-in; the splash stores it. */
    private fun remotePromo(daysAhead: Int, link: String) {
        // A real 40 by 20 PNG is written to the cache directory so the dashboard has a file it can
        // decode from the stored path.
        val image = File(app.cacheDir, "promo.png")
        image.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The final date is today plus daysAhead days, formatted dd/MM/yyyy, with 86_400_000 ms in
        // a day; for example, 3 gives three days ahead, 0 gives today and -1 gives yesterday,
        // which the promo test expects to stay hidden.
        FirebaseRemoteConfig.REMOTE_VALUES["promo_final"] =
            SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis() + daysAhead * 86_400_000L))
        FirebaseRemoteConfig.REMOTE_VALUES["promo_image"] = image.absolutePath
        FirebaseRemoteConfig.REMOTE_VALUES["promo_link"] = link
    }

    /**
     * True only when the latest dialog is showing and contains ivPromo; with no dialog yet, null
     * == true evaluates to false.
     */
    private fun promoShown() = ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.ivPromo) != null } == true

    /**
     * Each of the three showcase steps is checked in order: its text is shown, showcase_dashboard
     * is still false and no promo has appeared; clicking the step's single button and idling the
     * looper brings up the next step.
     */
    @Test
    fun firstVisitRunsTheShowcaseThenThePromo() {
        remotePromo(3, "https://example.com/first")
        launch(DashboardActivity::class.java)
        listOf(R.string.text_video_introducing, R.string.text_add_playlist, R.string.text_account_n_settings).forEach {
            val step = ShadowDialog.getLatestDialog()
            assertTrue(step.textViews().any { v -> v.text == app.getString(it) })
            assertFalse(prefs.getBoolean("showcase_dashboard"))
            assertFalse(promoShown())
            step.textViews().filterIsInstance<Button>().single().performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(prefs.getBoolean("showcase_dashboard"))
        assertTrue(promoShown())

        // A second launch with a later final date shows the promo again, but the introduction text
        // appears in only one shown dialog overall, so the showcase runs only once.
        remotePromo(5, "https://example.com/later")
        launch(DashboardActivity::class.java)
        assertTrue(promoShown())
        val video = app.getString(R.string.text_video_introducing)
        assertEquals(1, ShadowDialog.getShownDialogs().count { d -> d.textViews().any { it.text == video } })
    }

    @Test
    fun promoShowsOncePerFinalDateAndOpensItsLink() {
        prefs.put("showcase_dashboard", true)
        remotePromo(0, "https://example.com/promo")
        launch(DashboardActivity::class.java)
        assertTrue(promoShown())
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.ivPromo)
        // The promo image loads asynchronously, so the test polls until the ImageView has a
        // drawable before clicking it.
        waitUntil { image.drawable != null }
        image.performClick()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.com/promo", link.dataString)

        // Relaunching with the same final date shows no promo, and a final date in the past also
        // shows nothing.
        launch(DashboardActivity::class.java)
        assertFalse(promoShown())
        remotePromo(-1, "https://example.com/past")
        launch(DashboardActivity::class.java)
        assertFalse(promoShown())
    }

    @Test
    fun aNewerRemoteVersionBlocksTheSplashWithTheUpdateDialog() {
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        FirebaseRemoteConfig.REMOTE_VALUES["version"] = installed + 1
        // The splash is built directly instead of through launch, because nothing should be
        // started and open would fail its class assertion.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog cannot be cancelled, so its OK button is the only way out, and that button
        // opens the store details page for this package.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<Button>(R.id.btnOK).performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }

    /** The interstitial a new dashboard asked the ads stand-in for, if any. */
    private fun interstitial(): InterstitialAd? {
        val dashboard = launch(DashboardActivity::class.java)
        return DashboardActivity::class.java.getDeclaredField("mInterstitialAd").apply { isAccessible = true }.get(dashboard) as InterstitialAd?
    }

    /**
     * Each interstitial call launches a new dashboard that reads the preferences as they stand; a
     * voucher, is_free_subscription "1" or a purchased yearly SKU each suppress the ad, and the
     * voucher also sets subscription to true.
     */
    @Test
    fun onlyUsersWithoutSubscriptionGetTheInterstitial() {
        prefs.put("showcase_dashboard", true)
        assertTrue(interstitial()!!.isLoading)
        assertFalse(prefs.getBoolean("subscription"))

        prefs.put("voucher", "1")
        assertNull(interstitial())
        assertTrue(prefs.getBoolean("subscription"))
        // The voucher is removed so the next check depends only on is_free_subscription, and "0"
        // afterwards leaves the purchased SKU as the only reason for no ad.
        prefs.remove("voucher")
        prefs.put("is_free_subscription", "1")
        assertNull(interstitial())
        prefs.put("is_free_subscription", "0")
        Billing.PURCHASED_SKUS.add(app.getString(R.string.yearly_id))
        assertNull(interstitial())
    }

    @Test
    fun miniPlayerFollowsThePlayerServiceAndOpensThePlayingAyahs() {
        prefs.put("showcase_dashboard", true)
        prefs.put("showcase_mushaf", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The host's part: audio files play for a second, Android hands apps without READ_CALL_LOG an empty
        // number where Robolectric's shadow hands null, and the service the app starts is this one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ReflectionHelpers.setField(shadowOf(app.getSystemService(TelephonyManager::class.java)), "incomingPhoneNumber", "")
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // The binder from onBind is registered under the service's component name, so a
        // bindService from the activities connects to this same service object.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), service.onBind(Intent()))

        val dashboard = launch(DashboardActivity::class.java)
        val mini = dashboard.findViewById<View>(R.id.mediaPlayer)
        val play = mini.findViewById<ImageButton>(R.id.btnPlay)
        assertEquals(View.GONE, mini.visibility)
        // The first bottom-bar child opens the surah list; the wait lasts until all 114 rows are
        // bound.
        dashboard.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(0).performClick()
        var surahs: RecyclerView? = null
        waitUntil { surahs = dashboard.findViewById(R.id.rvSurah); surahs?.adapter?.itemCount == 114 }
        // Playing the first surah opens AyahActivity, where the btnAction dialog must be confirmed
        // before a service start is requested.
        surahs!!.row(0).findViewById<View>(R.id.btnPlay).performClick()
        open(AyahActivity::class.java)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAction) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAction).performClick()
        var start: Intent? = null
        waitUntil { start = shadowOf(app).nextStartedService; start != null }
        // Robolectric only records startService, so the captured intent is delivered to the
        // service by hand.
        service.onStartCommand(start!!, 0, 1)

        waitUntil { mini.visibility == View.VISIBLE }
        assertEquals("Al-Fatihah", dashboard.findViewById<TextView>(R.id.tvTitleSurahId).text.toString())
        // While audio plays the button shows the pause icon; each click flips IS_PLAYING and swaps
        // the icon to match.
        assertEquals(R.drawable.ic_pause_fill, shadowOf(play.drawable).createdFromResId)
        play.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BaseActivity.IS_PLAYING)
        assertEquals(R.drawable.ic_play, shadowOf(play.drawable).createdFromResId)
        play.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BaseActivity.IS_PLAYING)

        // Tapping the mini player opens the playing ayahs with type "detail" and the current
        // Playlist as data.
        mini.performClick()
        val playing = shadowOf(app).nextStartedActivity
        assertEquals("detail", playing.getStringExtra("type"))
        assertEquals("Al-Fatihah", playing.getParcelableExtra<Playlist>("data")!!.title)
        // Destroying the service must hide the mini player again once the looper has run.
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, mini.visibility)
    }
}
