/*
 * Tests drive memorisation playlists on the dashboard: the list, the add and edit screen, notes,
 * single and bulk deletion, and restarting playback after an edit. They all run against the server
 * at BuildConfig.BASE_URL. dashboard(rows) signs in a new user, posts that many playlists over raw
 * HTTP, then sets up the activity and waits until the list shows exactly those rows. UI actions
 * are then checked both on screen and by reading the user's playlists back from the server. The
 * static player state in BaseActivity is cleared around every test, because a playing flag or a
 * service left from one test would leak into the next.
 */
package org.welretec.android.ui.dashboard.playlist

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.warkiz.widget.IndicatorSeekBar
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.welretec.android.BuildConfig
import org.welretec.android.R
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.data.remote.config.ServiceGenerator
import org.welretec.android.data.remote.service.PlaylistService
import org.welretec.android.services.MediaPlayerService
import org.welretec.android.ui.BaseActivity
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.account.profile.ProfileActivity
import org.welretec.android.ui.dashboard.ayah.AyahActivity
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.dashboard.playlist.add.AddPlaylistActivity
import org.welretec.android.ui.dashboard.playlist.notes.NotesActivity
import org.welretec.android.ui.dashboard.signInNewUser
import org.welretec.android.ui.dashboard.waitUntil
import org.welretec.android.utils.FileUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Memorisation playlists on the dashboard's playlist tab, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * api, seed and serverList read the auth key and user id from these preferences, so they only
     * work after a user has signed in.
     */
    private val prefs = PreferenceProvider(app)

    /** The player state lives in statics, which outlive one test's application. */
    @Before
    @After
    fun noPlayer() {
        BaseActivity.PLAYER_SERVICE = null
        BaseActivity.IS_PLAYING = false
    }

    /**
     * Returns the parsed JSON body of one request.
     */
    private fun api(method: String, path: String, params: Map<String, Any>): JsonObject {
        // Builds a form string; for example, id_user 5 and title "Al-Fatihah 1 - 7" give
        // id_user=5&title=Al-Fatihah+1+-+7.
        val form = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode("${it.value}", "UTF-8")}" }
        // The if expression is the last operand of the concatenation, so only GET gets "?form"
        // appended to the URL.
        val c = URL(BuildConfig.BASE_URL + path + if (method == "GET") "?$form" else "").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("x-access-token", prefs.getString("auth_key"))
        // Other methods send the form as the body, and doOutput must be set before the output
        // stream is opened.
        if (method != "GET") { c.doOutput = true; c.outputStream.use { it.write(form.toByteArray()) } }
        // A status of 400 or above makes inputStream throw, which fails the test at this point.
        return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
    }

    /**
     * Posts a playlist inside one surah, with begin and end ayah taken from the range's first and
     * last values; repetition 3, target 7 and mode split are fixed.
     */
    private fun seed(title: String, ayahs: IntRange = 1..7, surah: Int = 1) = api("POST", "playlist", mapOf(
        "id_user" to prefs.getInt("id_user"), "title" to title, "begin_surah" to surah, "end_surah" to surah,
        "begin_ayah" to ayahs.first, "end_ayah" to ayahs.last, "repetition" to 3, "target_day" to 7, "mode" to "split"))

    private fun serverList() = api("GET", "playlist", mapOf("id_user" to prefs.getInt("id_user"))).getAsJsonArray("data")

    /**
     * Signing in and seeding happen before setup, so the activity's first load already finds the
     * rows.
     */
    private fun dashboard(rows: Int) = Robolectric.buildActivity(DashboardActivity::class.java).also {
        signInNewUser()
        prefs.put("showcase_dashboard", true)
        // Row i gets range 1..7-i; for example, three rows give 1 - 7, 1 - 6 and 1 - 5.
        repeat(rows) { seed("Al-Fatihah 1 - ${7 - it}", 1..7 - it) }
    }.setup().also { d -> waitUntil { rowCount(d.get()) == rows } }

    /**
     * Returns 0 only when the empty view is showing. A list with no items and no empty view yields
     * -1, so a wait for 0 does not pass while the first load is still running.
     */
    private fun rowCount(a: Activity) = if (a.findViewById<View>(R.id.linEmptyData).visibility == View.VISIBLE) 0
        else a.findViewById<RecyclerView>(R.id.rvPlaylist).adapter!!.itemCount.takeIf { it > 0 } ?: -1

    private fun row(a: Activity, i: Int): View {
        val rv = a.findViewById<RecyclerView>(R.id.rvPlaylist)
        // The view holder exists only after layout, so row waits for it.
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The title is the first child of the group that holds the status text.
     */
    private fun title(row: View) = ((row.findViewById<View>(R.id.tvStatus).parent as ViewGroup).getChildAt(0) as TextView).text.toString()

    /** Opens the row's popup menu and picks the entry with that text. */
    private fun menu(a: Activity, i: Int, entry: Int) {
        row(a, i).findViewById<View>(R.id.btnMenu).performClick()
        // Idling the main looper lets the popup appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        // Matches the entry by its text against the string resource; first throws if no entry has
        // that text.
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == a.getString(entry) }
        list.performItemClick(null, pos, pos.toLong())
        // A second idle runs the handlers that the item click posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Index i picks surah i + 1; for example, index 1 is surah 2.
     */
    private fun pickSurah(a: Activity, field: Int, i: Int) {
        click(a, field)
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvItem)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.linItem).performClick()
    }

    private fun grantStorage() =
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Edit flows pass the started-for-result intent, so the screen is built from it; otherwise the
     * next started activity is opened. Either way, the begin-ayah spinner having entries shows the
     * surah's ayahs are loaded.
     */
    private fun openAdd(intent: Intent? = null) = (intent?.let { Robolectric.buildActivity(AddPlaylistActivity::class.java, it).setup().get() }
        ?: open(AddPlaylistActivity::class.java)).also { add ->
        waitUntil { add.findViewById<Spinner>(R.id.spBeginStartAyah).adapter.count > 0 }
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun click(a: Activity, id: Int, times: Int = 1) = repeat(times) { a.findViewById<View>(id).performClick() }

    /**
     * Creates empty audio files by name. The deletion tests check which of them survive.
     */
    private fun audio(vararg names: String) = names.map { File(FileUtil(app).getAudioDir(), it).apply { createNewFile() } }

    /**
     * The subscription dialog is recognised by its list of benefits.
     */
    private fun isSubscriptionDialog() = ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rvBenefit) != null

    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDesc)?.text?.toString()

    private fun okDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listShowsTheUsersPlaylistsOnEveryResume() {
        val dash = dashboard(0)
        // Seeded after launch, so only a resume can bring the row in.
        seed("Al-Fatihah 1 - 7")
        dash.pause().resume()
        waitUntil { rowCount(dash.get()) == 1 }
        assertEquals("Al-Fatihah 1 - 7", title(row(dash.get(), 0)))
        assertTrue(row(dash.get(), 0).findViewById<TextView>(R.id.tvStatus).text.startsWith("Target"))
        assertEquals(1, dash.get().countPlaylist)
    }

    @Test
    fun addBuildsTheTitleFromTheRangeAndPostsIt() {
        val dash = dashboard(0)
        grantStorage()
        click(dash.get(), R.id.btnAddPlaylist)
        val add = openAdd()
        // Index 1 is surah 2, and index 2 below is surah 3, matching the saved begin_surah 2 and
        // end_surah 3.
        pickSurah(add, R.id.etBeginSurah, 1)
        pickSurah(add, R.id.etFinishSurah, 2)
        // Two taps move the begin ayah from 1 to 3; four taps below move the end ayah to 5.
        click(add, R.id.btnBeginPlusStart, 2)
        click(add, R.id.btnFinishPlusEnd, 4)
        // Two taps leave repetition at 12, as the saved record shows.
        click(add, R.id.btnPlusRepeat, 2)
        click(add, R.id.linInhalation)
        add.findViewById<IndicatorSeekBar>(R.id.sbTarget).setProgress(14f)
        val title = "${text(add, R.id.etBeginSurah)} 3 - ${text(add, R.id.etFinishSurah)} 5"
        assertEquals(title, text(add, R.id.etTitleSurah))
        click(add, R.id.btnSave)
        waitUntil { dialogText() == add.getString(R.string.msg_data_successfully_added) }
        okDialog()
        assertTrue(add.isFinishing)

        val saved = serverList().single().asJsonObject
        // The saved record is read field by field in this order: begin_surah, begin_ayah,
        // end_surah, end_ayah, repetition, target_day.
        assertEquals(listOf(2, 3, 3, 5, 12, 14), listOf("begin_surah", "begin_ayah", "end_surah", "end_ayah", "repetition",
            "target_day").map { saved[it].asInt })
        assertEquals(listOf(title, "inhalation"), listOf(saved["title"].asString, saved["mode"].asString))
        dash.pause().resume()
        waitUntil { rowCount(dash.get()) == 1 }
        assertEquals(title, title(row(dash.get(), 0)))
    }

    @Test
    fun addChecksProfileThenStoragePermissionThenTheLimitOfFive() {
        val a = dashboard(0).get()
        // An empty phone number makes the add button show a dialog whose button leads to the
        // profile screen.
        prefs.put("no_telp", "")
        click(a, R.id.btnAddPlaylist)
        okDialog()
        open(ProfileActivity::class.java)

        prefs.put("no_telp", "0812")
        click(a, R.id.btnAddPlaylist)
        val asked = shadowOf(a).lastRequestedPermission
        // 101 is the storage request code; -1 entries below mean denied, which shows a toast and
        // starts nothing.
        assertEquals(101, asked.requestCode)
        a.onRequestPermissionsResult(101, asked.requestedPermissions, intArrayOf(-1, -1))
        assertEquals(a.getString(R.string.msg_permission_denied), ShadowToast.getTextOfLatestToast())
        grantStorage()
        a.onRequestPermissionsResult(101, asked.requestedPermissions, intArrayOf(0, 0))
        // After storage is granted, a granted result starts the add screen.
        assertEquals(AddPlaylistActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val five = dashboard(5).get()
        // Activities started earlier are cleared, so the null check below sees only this click.
        shadowOf(app).clearNextStartedActivities()
        click(five, R.id.btnAddPlaylist)
        // With five playlists, the add button shows the subscription dialog and does not start the
        // add screen.
        assertTrue(isSubscriptionDialog())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun addScreenClampsTheRangeAndShowsTheCodesMessages() {
        val dash = dashboard(0)
        grantStorage()
        click(dash.get(), R.id.btnAddPlaylist)
        val add = openAdd()
        // Surah 3 as the begin surah and surah 2 as the end surah is refused with a message, and
        // the end surah is set to the begin surah.
        pickSurah(add, R.id.etBeginSurah, 2)
        pickSurah(add, R.id.etFinishSurah, 1)
        assertEquals(add.getString(R.string.msg_surah_do_not_exceed), dialogText())
        assertEquals(text(add, R.id.etBeginSurah), text(add, R.id.etFinishSurah))

        pickSurah(add, R.id.etBeginSurah, 0)
        click(add, R.id.btnBeginMinStart)
        click(add, R.id.btnFinishMinEnd)
        // Nine taps on Al-Fatihah leave the title with the single ayah 7, because the start cannot
        // pass the surah's 7 ayahs.
        click(add, R.id.btnBeginPlusStart, 9)
        assertEquals("${text(add, R.id.etBeginSurah)} 7", text(add, R.id.etTitleSurah))
        // Selecting end ayah position 2, which lies below the start, shows a message and leaves
        // the title unchanged.
        add.findViewById<Spinner>(R.id.spFinishEndAyah).setSelection(2)
        waitUntil { dialogText() == add.getString(R.string.msg_begin_ayah_less_end_ayah) }
        assertEquals("${text(add, R.id.etBeginSurah)} 7", text(add, R.id.etTitleSurah))

        // Across surahs a late start ayah leaves the end ayah, which counts in the shorter end surah.
        pickSurah(add, R.id.etBeginSurah, 1)
        pickSurah(add, R.id.etFinishSurah, 2)
        // Position 249 is begin ayah 250; the end ayah stays 7.
        add.findViewById<Spinner>(R.id.spBeginStartAyah).setSelection(249)
        waitUntil { text(add, R.id.etTitleSurah).startsWith("${text(add, R.id.etBeginSurah)} 250 - ") }
        assertEquals("${text(add, R.id.etBeginSurah)} 250 - ${text(add, R.id.etFinishSurah)} 7", text(add, R.id.etTitleSurah))

        val repeat = add.findViewById<Spinner>(R.id.spQtyRepeat)
        // Three taps past the limit show the subscription dialog.
        click(add, R.id.btnPlusRepeat, 3)
        assertTrue(isSubscriptionDialog())
        // Dialogs are cleared, so the wait below sees only the dialog from the spinner.
        ShadowDialog.reset()
        repeat.setSelection(14)
        waitUntil { isSubscriptionDialog() }
        // Selecting position 14 is refused, and the spinner falls back to 12.
        assertEquals("12", repeat.selectedItem)
    }

    @Test
    fun playlistServiceCreatesUpdatesAndDeletesByTheIdsItSends() = runBlocking {
        val user = signInNewUser().getInt("id_user")
        val service = ServiceGenerator(app, Gson()).createService(PlaylistService::class.java)
        val form = hashMapOf("title" to "Al-Fatihah 1 - 7", "begin_surah" to "1", "end_surah" to "1", "begin_ayah" to "1",
            "end_ayah" to "7", "repetition" to "3", "target_day" to "7", "mode" to "split")
        val id = service.createPlaylist("playlist", user, form).body()!!.data!!.id_playlist
        form["end_ayah"] = "5"
        assertEquals(5, service.updatePlaylist("playlist", id, form).body()!!.data!!.endAyah)
        assertTrue(service.deletePlaylist("playlist", id).body()!!.status)
        // After the delete, the user has no playlists left on the server.
        assertEquals(0, serverList().size())
    }

    @Test
    fun editFromTheItemMenuPutsTheNewRange() {
        val dash = dashboard(1)
        val id = serverList().single().asJsonObject["id_playlist"].asInt
        menu(dash.get(), 0, R.string.text_change_settings)
        val started = shadowOf(dash.get()).nextStartedActivityForResult
        // 100 is the request code for editing from the list.
        assertEquals(100, started.requestCode)
        val add = openAdd(started.intent)
        waitUntil { text(add, R.id.etTitleSurah) == "Al-Fatihah 1 - 7" }
        click(add, R.id.btnFinishMinEnd, 2)
        click(add, R.id.btnSave)
        waitUntil { dialogText() == add.getString(R.string.msg_data_updated_successfully) }
        okDialog()
        assertTrue(add.isFinishing)
        val saved = serverList().single().asJsonObject
        // The same id keeps its record with the new end ayah, so the edit updated it rather than
        // adding a row.
        assertEquals(listOf(id, 5), listOf(saved["id_playlist"].asInt, saved["end_ayah"].asInt))
        dash.pause().resume()
        waitUntil { title(row(dash.get(), 0)) == "Al-Fatihah 1 - 5" }
    }

    @Test
    fun editFromTheAyahScreenReturnsThePlaylistToIt() {
        val dash = dashboard(1)
        // Tapping the row opens its ayah screen, whose update button starts the edit screen for a
        // result.
        row(dash.get(), 0).performClick()
        val ayah = open(AyahActivity::class.java)
        click(ayah, R.id.btnUpdate)
        val started = shadowOf(ayah).nextStartedActivityForResult
        val add = openAdd(started.intent)
        waitUntil { text(add, R.id.etTitleSurah) == "Al-Fatihah 1 - 7" }
        click(add, R.id.btnBeginPlusStart)
        click(add, R.id.btnSave)
        waitUntil { add.isFinishing }
        // The edit screen's result is handed back to the ayah screen by hand, which must then
        // retitle itself to the new range.
        shadowOf(ayah).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        assertEquals("Al-Fatihah 2 - 7", text(ayah, R.id.tvTitle))
        assertEquals(2, serverList().single().asJsonObject["begin_ayah"].asInt)
    }

    @Test
    fun editingThePlayingPlaylistRestartsPlaybackOnTheNewRange() {
        // Every media source reports a duration of 600000 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        // Android hands apps without READ_CALL_LOG an empty number where Robolectric's shadow hands null.
        ReflectionHelpers.setField(shadowOf(app.getSystemService(TelephonyManager::class.java)), "incomingPhoneNumber", "")
        var state: Intent? = null
        // Keeps the latest player state broadcast, and ayahs() reads its list of ayahs.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { state = intent }
        }, IntentFilter(MediaPlayerService.BROADCAST_STATE))
        fun ayahs() = state!!.getParcelableArrayListExtra<Player>("extra_list_player")!!.map { it.ayah }
        // Creates audio files for ayahs 1 to 3 of surah 2, the range seeded below.
        audio("002-001-01.mp3", "002-002-01.mp3", "002-003-01.mp3")
        val dash = dashboard(0)
        grantStorage()
        seed("Al-Baqarah 1 - 3", 1..3, 2)
        dash.pause().resume()
        // What Android does on startService/bindService: the service runs and hands out its binder.
        val name = ComponentName(app, MediaPlayerService::class.java)
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(Intent()))
        row(dash.get(), 0).findViewById<View>(R.id.btnPlay).performClick()
        open(AyahActivity::class.java)
        lateinit var started: Intent
        // The play button starts the service; that intent is then delivered to the built service
        // by hand.
        waitUntil { shadowOf(app).nextStartedService?.also { started = it } != null }
        service.onStartCommand(started, 0, 1)
        // The service is reported as running to code that asks ActivityManager.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().apply { this.service = name }))
        waitUntil { state != null }
        assertEquals(listOf("1", "2", "3"), ayahs())

        menu(dash.get(), 0, R.string.text_change_settings)
        val add = openAdd(shadowOf(dash.get()).nextStartedActivityForResult.intent)
        waitUntil { text(add, R.id.etTitleSurah) == "Al-Baqarah 1 - 3" }
        // One tap moves the start to ayah 2, so the player must restart on ayahs 2 and 3 and still
        // report play.
        click(add, R.id.btnBeginPlusStart)
        click(add, R.id.btnSave)
        waitUntil { ayahs() == listOf("2", "3") }
        assertEquals(MediaPlayerService.STATE_PLAY, state!!.getStringExtra("state_name"))
        assertEquals(2, serverList().single().asJsonObject["begin_ayah"].asInt)
    }

    @Test
    fun notesPutsTheNoteAndClosesAfterTheSavedDialog() {
        val dash = dashboard(1)
        menu(dash.get(), 0, R.string.text_notes)
        val notes = open(NotesActivity::class.java)
        notes.findViewById<EditText>(R.id.etNotes).setText("Review after Fajr")
        click(notes, R.id.btnSave)
        assertEquals(notes.getString(R.string.msg_saved_successfully), dialogText())
        okDialog()
        assertTrue(notes.isFinishing)
        // The note is JSON null until the save reaches the server.
        waitUntil { serverList().single().asJsonObject["note"].let { !it.isJsonNull && it.asString == "Review after Fajr" } }
        dash.pause().resume()
        waitUntil { row(dash.get(), 0).findViewById<View>(R.id.ivNotes).visibility == View.VISIBLE }
    }

    @Test
    fun deleteOneFromTheItemMenuRemovesItAndItsAudio() {
        // Ayah 2 lies inside the seeded range 1..7, ayah 8 outside it.
        val (inRange, outside) = audio("001-002-01.mp3", "001-008-01.mp3")
        val dash = dashboard(1)
        menu(dash.get(), 0, R.string.text_delete)
        // Waits for both the empty list and the deleted audio file.
        waitUntil { rowCount(dash.get()) == 0 && !inRange.exists() }
        assertEquals(0, serverList().size())
        assertTrue(outside.exists())
        assertEquals(0, dash.get().countPlaylist)
    }

    @Test
    fun deleteManyInSelectModeAfterBackLeavesSelectModeFirst() {
        val files = audio("001-007-01.mp3", "001-006-02x.mp3", "001-008-01.mp3")
        // Seeds three rows: 1 - 7, 1 - 6 and 1 - 5.
        val a = dashboard(3).get()
        row(a, 0).performLongClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cvButton).visibility)
        // Back while in select mode only leaves select mode and does not finish the activity.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, a.findViewById<View>(R.id.cvButton).visibility)
        assertFalse(a.isFinishing)

        row(a, 0).performLongClick()
        click(a, R.id.cbSelectAll)
        // Select all, then tapping row 2 deselects 1 - 5, so the delete removes 1 - 7 and 1 - 6
        // along with the first two files, while the audio for ayah 8 remains.
        row(a, 2).performClick()
        click(a, R.id.btnDelete)
        waitUntil { rowCount(a) == 1 && serverList().size() == 1 && !files[0].exists() && !files[1].exists() }
        assertEquals("Al-Fatihah 1 - 5", title(row(a, 0)))
        assertTrue(files[2].exists())
        assertEquals(1, a.countPlaylist)
    }
}
