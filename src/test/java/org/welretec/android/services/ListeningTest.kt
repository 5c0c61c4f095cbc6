/*
 * Drives the listening feature end to end under Robolectric. A playlist is posted over HTTP,
 * opened from the dashboard, and its audio is either downloaded or created beforehand.
 * MediaPlayerService is then driven through completions, on-screen controls, notification actions,
 * a media button and a push message. The service is created by hand in playPlaylist and only gets
 * its start intent from startService, so each test calls openPlaylist or playPlaylist before
 * startService. setUp records every local state broadcast in states, and the assertions read the
 * newest one with states.last().
 */
package org.welretec.android.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import com.warkiz.widget.IndicatorSeekBar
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.welretec.android.BuildConfig
import org.welretec.android.R
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.BaseActivity
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.ayah.AyahActivity
import org.welretec.android.ui.dashboard.launch
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.dashboard.row
import org.welretec.android.ui.dashboard.signInNewUser
import org.welretec.android.ui.dashboard.waitUntil
import org.welretec.android.utils.FileUtil
import org.welretec.android.utils.NotificationUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Listening: a playlist of surah 2 ayahs 1-2 with 2 repetitions; its audio, player service and controls. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ListeningTest.StartingMediaPlayer::class])
class ListeningTest {

    /** As on Android, a non-zero speed in setPlaybackParams starts a prepared player; Robolectric's shadow lacks it. */
    @Implements(MediaPlayer::class)
    class StartingMediaPlayer : ShadowMediaPlayer() {
        /**
         * minSdk 23 limits this shadow method to API levels where MediaPlayer.setPlaybackParams
         * exists.
         */
        @Implementation(minSdk = 23)
        protected fun setPlaybackParams(params: PlaybackParams) {
            // The params are not stored on the shadow, so tests read speed and pitch from the
            // state broadcasts rather than from the player.
            if (params.speed != 0f) start()
        }
    }

    /** While hold is set a download waits until its Fetch is closed; otherwise it downloads as written. */
    @Implements(OkHttpDownloader::class)
    class HeldDownloader {
        /**
         * The shadowed OkHttpDownloader instance, needed to call its own download below.
         */
        @RealObject
        private lateinit var real: OkHttpDownloader

        @Implementation
        protected fun download(url: String, file: File, listener: Downloader.ProgressListener): Int {
            // hold is read once as the download begins, so clearing it later does not release a
            // download already sleeping; only an interrupt ends the sleep, and its
            // InterruptedException leaves download.
            if (hold) Thread.sleep(Long.MAX_VALUE)
            // The reflector with @Direct runs the real method body; calling real.download would
            // enter this shadow again and recurse.
            return reflector(Original::class.java, real).download(url, file, listener)
        }

        /**
         * Its method has to match download's signature exactly for the reflector to find it.
         */
        @ForType(OkHttpDownloader::class)
        interface Original {
            @Direct
            fun download(url: String, file: File, listener: Downloader.ProgressListener): Int
        }

        companion object {
            /**
             * Written by the test thread and read by the thread that runs the download.
             */
            @Volatile
            var hold = false
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Sorted names for surah 2 ayahs 1 and 2, which is also the split-mode play order; indices 1
     * and 3 are the x files that inhalation mode plays.
     */
    private val files = listOf("002-001-01.mp3", "002-001-02x.mp3", "002-002-01.mp3", "002-002-02x.mp3")
    /**
     * Every state broadcast in order of arrival; JUnit makes a new instance per test, so each test
     * starts empty.
     */
    private val states = ArrayList<Intent>()
    private lateinit var prefs: PreferenceProvider
    /**
     * Reassigned by the create listener to the shadow of the newest MediaPlayer, so it follows
     * whichever player the service made last.
     */
    private lateinit var player: ShadowMediaPlayer
    private lateinit var service: MediaPlayerService
    private lateinit var dashboard: DashboardActivity

    @Before
    fun setUp() {
        // The player state lives in statics, which outlive one test's application.
        BaseActivity.PLAYER_SERVICE = null
        BaseActivity.IS_PLAYING = false
        AyahActivity.IS_DOWNLOADING = false
        // Nulls NotificationUtils' private static notificationManager through reflection, for the
        // same reason as the statics above.
        NotificationUtils::class.java.getDeclaredField("notificationManager").apply { isAccessible = true }.set(null, null)
        // Every source lasts 600,000 ms and prepares with no delay, so nothing ends on its own and
        // each completion comes from complete().
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        // Android hands apps without READ_CALL_LOG an empty number where Robolectric's shadow hands null.
        ReflectionHelpers.setField(shadowOf(app.getSystemService(TelephonyManager::class.java)), "incomingPhoneNumber", "")
        // prefs carries the id_user and auth_key that playPlaylist sends with its request.
        prefs = signInNewUser()
        prefs.put("showcase_dashboard", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A LocalBroadcastManager receiver; an intent sent with Context.sendBroadcast does not
        // reach it.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states.add(intent)
            }
        }, IntentFilter(MediaPlayerService.BROADCAST_STATE))
    }

    /** Makes the playlist on the server, opens it from the dashboard's play button; the service waits to be started. */
    private fun openPlaylist(mode: String = "split"): AyahActivity {
        playPlaylist(mode)
        return open(AyahActivity::class.java)
    }

    private fun playPlaylist(mode: String) {
        // Surah 2, ayahs 1 to 2, two repetitions; the values need no URL escaping.
        val form = "id_user=${prefs.getInt("id_user")}&title=Listen&begin_surah=2&end_surah=2&begin_ayah=1&end_ayah=2" +
            "&repetition=2&target_day=7&mode=$mode"
        // The path is appended directly, so BASE_URL must end in a slash.
        val c = URL(BuildConfig.BASE_URL + "playlist").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("x-access-token", prefs.getString("auth_key"))
        // Closing the output stream finishes the body before the response is read.
        c.outputStream.use { it.write(form.toByteArray()) }
        // A non-2xx response makes inputStream throw, and a false status fails the assertion.
        assertTrue(Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)["status"].asBoolean)
        // What Android does on startService/bindService: the service is created and its binder handed out.
        service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // Any bindService for this component then receives this service's binder, so the screens
        // and the test share one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlayerService::class.java), service.onBind(Intent()))
        dashboard = launch(DashboardActivity::class.java)
        val rv = dashboard.findViewById<RecyclerView>(R.id.rvPlaylist)
        // Exactly one row: the playlist posted above.
        waitUntil { rv.adapter!!.itemCount == 1 }
        rv.row(0).findViewById<View>(R.id.btnPlay).performClick()
    }

    /**
     * Null unless the newest dialog is still showing; tvDesc is the message view of
     * dialog_message, which dialogInfo fills.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvDesc)?.text

    private fun acceptDownload() {
        // The text is compared as a literal, so changing the app's wording breaks this wait.
        waitUntil { message() == "Audio tidak ditemukan, download?" }
        // In dialogInfo with a callback, btnAction runs the callback before it dismisses the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAction).performClick()
    }

    /** Hands the recorded start to the service, as Android would, and waits for the first state. */
    private fun startService(): Intent {
        lateinit var start: Intent
        // nextStartedService takes the recorded startService intent and keeps it in start.
        waitUntil { shadowOf(app).nextStartedService?.also { start = it } != null }
        // Flags 0 and startId 1, as for a first start.
        service.onStartCommand(start, 0, 1)
        // The first state broadcast shows that the service has acted on the intent.
        waitUntil { states.isNotEmpty() }
        return start
    }

    private fun players(start: Intent) = start.getParcelableArrayListExtra<Player>("extra_list_player")!!
    /**
     * Calls getAudioFile with true for every expected name, the same call the push test uses to
     * fill the audio directory before counting it.
     */
    private fun filesPresent() = files.forEach { FileUtil(app).getAudioFile(it, true) }
    /**
     * Fetched again on each read, so it always reflects the current notifications.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** null: the basmallah. */
    private fun source(file: String?) = file?.let { DataSource.toDataSource(FileUtil(app).getAudioFile(it, false).absolutePath) }
        ?: DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.basmallah}"))
    /**
     * DataSource compares by its string, so the file path or resource URI must match exactly.
     */
    private fun assertPlaying(file: String?) = assertEquals(source(file), player.dataSource)

    private fun complete() {
        // Fires the completion listener as if the current source had ended.
        player.invokeCompletionListener()
        waitUntil { true }
    }

    /**
     * The resource id the drawable was loaded from, compared below with R.drawable.ic_pause and
     * ic_play.
     */
    private fun View.icon(id: Int) = shadowOf((findViewById<ImageView>(id)).drawable).createdFromResId

    @Test
    fun missingAudioIsDownloadedUnzippedAndPlayed() {
        val ayah = openPlaylist()
        acceptDownload()

        val start = startService()
        // Sorted because File.list gives no guaranteed order.
        assertEquals(files, FileUtil(app).getAudioDir().list()!!.sorted())
        // The downloaded archive is named after the range as "QS. surah : begin - end" and is
        // still non-empty after unzipping.
        assertTrue(File(FileUtil(app).getTmpDir(), "QS. 2 : 1 - 2").length() > 0)
        assertEquals(files, players(start).map { it.file })
        // The service takes the player id from its start intent.
        assertEquals(start.getIntExtra("player_id", 0), service.playerId)
        assertPlaying(null)
        // The play button is visible again once the download is done.
        assertEquals(View.VISIBLE, ayah.findViewById<View>(R.id.btnPlay).visibility)
    }

    @Test
    fun aDownloadThatKeepsFailingStopsAfterItsRetriesAndSaysSo() {
        // The archive can't be written where the app saves it, so every try fails.
        File(FileUtil(app).getTmpDir(), "QS. 2 : 1 - 2").mkdirs()
        val ayah = openPlaylist()
        acceptDownload()
        // msg_error_default appears only after the retries run out.
        waitUntil { message() == app.getString(R.string.msg_error_default) }
        assertEquals(View.GONE, ayah.findViewById<View>(R.id.loadingDownload).visibility)
        assertEquals(View.VISIBLE, ayah.findViewById<View>(R.id.btnPlay).visibility)
    }

    @Test
    @Config(shadows = [HeldDownloader::class])
    fun aDownloadStopsWithItsScreenAndTheNextScreenOffersItAgain() {
        // playPlaylist instead of openPlaylist, so the screen is built here with a controller that
        // can be destroyed.
        playPlaylist("split")
        // A fast answer could end the download before its spinner is seen, so the first one waits for its screen.
        HeldDownloader.hold = true
        // The intent is the AyahActivity start recorded from the play button.
        val first = Robolectric.buildActivity(AyahActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        acceptDownload()
        waitUntil { first.get().findViewById<View>(R.id.loadingDownload).visibility == View.VISIBLE }
        // Destroying the screen must end its held download.
        first.pause().stop().destroy()
        // Cleared only after the destroy, so the second screen's download runs normally.
        HeldDownloader.hold = false
        val next = Robolectric.buildActivity(AyahActivity::class.java, first.intent).setup().get()
        // The new screen shows play rather than a download in progress, and offers the download
        // again.
        assertEquals(View.VISIBLE, next.findViewById<View>(R.id.btnPlay).visibility)
        acceptDownload()
        startService()
        assertEquals(files, FileUtil(app).getAudioDir().list()!!.sorted())
    }

    @Test
    fun servicePlaysBasmallahThenEachFileTwiceAndFollowsTheControls() {
        filesPresent()
        val ayah = openPlaylist()
        val surah = players(startService())[0].surah
        // The basmallah comes first; the ayah screen and the dashboard's mini-player show the play state.
        assertPlaying(null)
        assertEquals(R.drawable.ic_pause, ayah.window.decorView.icon(R.id.btnPlay))
        assertEquals(View.INVISIBLE, ayah.findViewById<View>(R.id.btnPrevious).visibility)
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.mediaPlayer).visibility)
        assertEquals(surah, dashboard.findViewById<TextView>(R.id.tvTitleSurahId).text.toString())
        // With two repetitions, completions go: basmallah, files[0], files[0], files[1].
        complete()
        assertPlaying(files[0])
        complete()
        assertPlaying(files[0])
        complete()
        assertPlaying(files[1])
        // Previous is hidden only during the basmallah.
        assertEquals(View.VISIBLE, ayah.findViewById<View>(R.id.btnPrevious).visibility)

        // Next and previous move by one file, whatever repetitions remain.
        ayah.findViewById<View>(R.id.btnNext).performClick()
        assertPlaying(files[2])
        ayah.findViewById<View>(R.id.btnPrevious).performClick()
        assertPlaying(files[1])
        val jump = ayah.findViewById<Spinner>(R.id.spJumpTo)
        waitUntil { jump.adapter?.count == 5 }
        // Entry 4 names ayah 2 alone; choosing it plays files[3], the last file, which hides Next.
        assertEquals("QS. $surah : 2 - 2", jump.adapter.getItem(4))
        jump.setSelection(4)
        waitUntil { player.dataSource == source(files[3]) }
        assertEquals(View.INVISIBLE, ayah.findViewById<View>(R.id.btnNext).visibility)

        // The sliders reach the service and are stored; pausing from the mini-player shows everywhere.
        ayah.findViewById<IndicatorSeekBar>(R.id.sbSpeed).setProgress(1.5f)
        ayah.findViewById<IndicatorSeekBar>(R.id.sbPitch).setProgress(0.8f)
        waitUntil { true }
        // The mini-player's button sends the pause.
        dashboard.findViewById<View>(R.id.mediaPlayer).findViewById<View>(R.id.btnPlay).performClick()
        waitUntil { states.last().getStringExtra("state_name") == MediaPlayerService.STATE_PAUSE }
        assertEquals(1.5f, states.last().getFloatExtra("extra_speed", 0f))
        assertEquals(0.8f, states.last().getFloatExtra("extra_pitch", 0f))
        assertEquals(R.drawable.ic_play, ayah.window.decorView.icon(R.id.btnPlay))
        assertEquals(R.drawable.ic_play, dashboard.findViewById<View>(R.id.mediaPlayer).icon(R.id.btnPlay))
        // Only the speed setting is checked in the stored preferences.
        assertEquals(1.5f, prefs.getFloat("sb_speed"))
        // Tapping the mini-player opens the ayah screen with the sliders restored.
        dashboard.findViewById<View>(R.id.mediaPlayer).performClick()
        val again = open(AyahActivity::class.java)
        // The restored speed is read from the seek bar's second child, with two decimals: 1.5
        // shows as "1.50".
        assertEquals("1.50", (again.findViewById<IndicatorSeekBar>(R.id.sbSpeed).getChildAt(1) as TextView).text)
        // A speed chosen while paused waits for play instead of starting the audio.
        again.findViewById<IndicatorSeekBar>(R.id.sbSpeed).setProgress(1.25f)
        waitUntil { true }
        // StartingMediaPlayer starts the player on any non-zero speed, so PAUSED here shows that
        // the service holds the speed back until play.
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        dashboard.findViewById<View>(R.id.mediaPlayer).findViewById<View>(R.id.btnPlay).performClick()
        waitUntil { player.state == ShadowMediaPlayer.State.STARTED }
    }

    @Test
    fun inhalationModePlaysOnlyTheXFiles() {
        filesPresent()
        openPlaylist("inhalation")
        // Only the x files are queued, in order.
        assertEquals(listOf(files[1], files[3]), players(startService()).map { it.file })
        // Completions go basmallah, files[1], files[1], files[3].
        repeat(3) { complete() }
        assertPlaying(files[3])
    }

    @Test
    fun deletingThePlayingPlaylistStopsTheService() {
        filesPresent()
        openPlaylist()
        startService()
        assertTrue(BaseActivity.IS_PLAYING)
        val rv = dashboard.findViewById<RecyclerView>(R.id.rvPlaylist)
        rv.row(0).findViewById<View>(R.id.btnMenu).performClick()
        waitUntil { true }
        // The popup's content view is either the ListView itself or a group whose first child is
        // the ListView.
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        // Item 1 must be the delete entry before it is clicked.
        assertEquals(app.getString(R.string.text_delete), menu.adapter.getItem(1).toString())
        // No row view is passed; position 1, id 0.
        menu.performItemClick(null, 1, 0)
        waitUntil { true }
        // A playerId of -1 means nothing is loaded.
        assertEquals(-1, service.playerId)
        assertFalse(BaseActivity.IS_PLAYING)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.mediaPlayer).visibility)
        // The playback notification is removed along with the service's state.
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun notificationActionsReachTheService() {
        filesPresent()
        openPlaylist()
        val surah = players(startService())[0].surah
        // Notification id 1 is the playback notification.
        val notification = notifications.getNotification(1)
        assertEquals("QS. $surah", shadowOf(notification).contentTitle)
        assertEquals(listOf("Previous", "Pause", "Next"), notification.actions.map { it.title.toString() })
        // Previous has no PendingIntent while the basmallah plays.
        assertNull(notification.actions[0].actionIntent)
        // Next during the basmallah skips it and plays the first file; play/pause then pauses.
        tap(notification.actions[2])
        assertPlaying(files[0])
        // Fetched again because the notification is reposted with a changed action.
        tap(notifications.getNotification(1).actions[1])
        assertEquals(MediaPlayerService.STATE_PAUSE, states.last().getStringExtra("state_name"))
        assertEquals("Play", notifications.getNotification(1).actions[1].title.toString())
        // A headset's single play/pause key toggles too; Android hands the key to the session's callback.
        val session = ReflectionHelpers.getStaticField<MediaSessionCompat>(MediaPlayerService::class.java, "mediaSession")
        ReflectionHelpers.callInstanceMethod<MediaSessionCompat.Callback>(ReflectionHelpers.getField(session, "mImpl"), "getCallback")
            .onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        waitUntil { states.last().getStringExtra("state_name") == MediaPlayerService.STATE_PLAY }
    }

    /** Android hands an action's broadcast to the manifest receiver it names; Robolectric also wants the action in its (empty) filter. */
    private fun tap(action: Notification.Action) {
        val intent = shadowOf(action.actionIntent).savedIntent
        // getReceiverInfo throws if the component is not a declared receiver, so this checks the
        // manifest entry.
        app.packageManager.getReceiverInfo(intent.component!!, 0)
        // The receiver is called directly with the saved intent.
        NotificationActionReceiver().onReceive(app, intent)
        waitUntil { true }
    }

    @Test
    fun pushAboutUpdatedAudioDeletesTheStaleFilesAndNotifies() {
        (files + "002-003-01.mp3").forEach { FileUtil(app).getAudioFile(it, true) }
        val push = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("file", "audio-2-x-y-1-2") }))
        waitUntil { FileUtil(app).getAudioDir().list()!!.size == 1 }
        // Only the file outside the pushed range remains.
        assertEquals(listOf("002-003-01.mp3"), FileUtil(app).getAudioDir().list()!!.toList())
        val shown = notifications.allNotifications.single()
        assertEquals("Surat ke-2, ayat ke 1 s/d 2", shadowOf(shown).contentText)
        // onNewToken stores the token under firebase_token.
        push.onNewToken("token-1")
        assertEquals("token-1", prefs.getString("firebase_token"))
    }
}
