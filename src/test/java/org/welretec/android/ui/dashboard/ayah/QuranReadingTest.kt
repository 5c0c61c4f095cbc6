/*
 * Robolectric tests drive the dashboard's bottom bar into the surah and juz lists, and from there
 * into the ayah screen. They check titles, ayah counts, numbering, translations and the bismillah
 * header. Each test starts from a newly signed-in user whose showcase keys are set and whose
 * storage permissions are granted, and then launches the dashboard. Lists fill asynchronously, so
 * the helpers wait until a RecyclerView holds an exact row count before reading it. One test
 * denies storage first and follows a surah tap through a permission request across a recreation of
 * the dashboard.
 */
package org.welretec.android.ui.dashboard.ayah

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welretec.android.R
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.BaseActivity
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.juz.JuzFragment
import org.welretec.android.ui.dashboard.launch
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.dashboard.playlist.PlaylistFragment
import org.welretec.android.ui.dashboard.row
import org.welretec.android.ui.dashboard.signInNewUser
import org.welretec.android.ui.dashboard.surah.SurahFragment
import org.welretec.android.ui.dashboard.waitUntil

@RunWith(RobolectricTestRunner::class)
class QuranReadingTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var prefs: PreferenceProvider
    /**
     * Set in signIn, and replaced by the recreation test with an activity it builds through its
     * own controller.
     */
    private lateinit var dashboard: DashboardActivity

    @Before
    fun signIn() {
        prefs = signInNewUser()
        // Both showcase keys are written before the dashboard launches, so its start already sees
        // them.
        prefs.put("showcase_dashboard", true)
        prefs.put("showcase_mushaf", true)
        // Storage is granted before launch, so a surah tap opens the ayah screen directly instead
        // of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        dashboard = launch(DashboardActivity::class.java)
    }

    /** Taps a bottom-bar tab and waits for its list to fill. */
    private fun tab(pos: Int, list: Int, count: Int): RecyclerView {
        // The child index is the tab position: 0 opens the surah list, 1 the playlist and 2 the
        // juz list.
        dashboard.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(pos).performClick()
        var rv: RecyclerView? = null
        // The list is looked up again on every poll, because the fragment's view does not exist
        // until its transaction runs; tab(0, R.id.rvSurah, 114) returns only once all 114 surahs
        // are bound.
        waitUntil { rv = dashboard.findViewById(list); rv?.adapter?.itemCount == count }
        return rv!!
    }

    private fun AyahActivity.list(count: Int) = findViewById<RecyclerView>(R.id.rvAyah).also { rv ->
        waitUntil { rv.adapter!!.itemCount == count }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The ayah number is the text of the first child inside the ivIcon group, not of ivIcon
     * itself.
     */
    private fun View.number() = (findViewById<ViewGroup>(R.id.ivIcon).getChildAt(0) as TextView).text.toString()

    @Test
    fun tabsAreAddedOnceThenShownOrHidden() {
        val fm = dashboard.supportFragmentManager
        // At launch only the playlist fragment is attached; the other tabs add theirs on first
        // tap.
        assertEquals(listOf(PlaylistFragment::class.java), fm.fragments.map { it.javaClass })
        tab(0, R.id.rvSurah, 114)
        tab(2, R.id.rvJuz, 30)
        // Tab 1 already has its fragment, so there is nothing to wait for.
        dashboard.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
        tab(0, R.id.rvSurah, 114)
        // Revisiting the surah tab adds no second fragment; they stay in first-visit order.
        assertEquals(listOf(PlaylistFragment::class.java, SurahFragment::class.java, JuzFragment::class.java), fm.fragments.map { it.javaClass })
        // Only the last tapped tab, surah, is visible, and the other two are hidden, not removed.
        assertEquals(listOf(true, false, true), fm.fragments.map { it.isHidden })
    }

    @Test
    fun surahTabOpensAlFatihahInEnglish() {
        val rv = tab(0, R.id.rvSurah, 114)
        rv.row(0).findViewById<View>(R.id.linItem).performClick()
        // Tapping the row body starts the ayah screen with type detail; the play button gives play
        // instead.
        val ayah = open(AyahActivity::class.java)
        assertEquals("detail", ayah.intent.getStringExtra("type"))
        val first = ayah.list(7).row(0)
        assertEquals("Al-Fatihah", ayah.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, ayah.findViewById<View>(R.id.btnMushaf).visibility)
        assertEquals("1", first.number())
        // Only the opening of the Arabic text, up to its first space, is compared.
        assertTrue(first.text(R.id.tvArabic).startsWith("\u0628\u0650\u0633\u06e1\u0645\u0650 "))
        assertEquals("In the name of Allah, the Entirely Merciful, the Especially Merciful", first.text(R.id.tvTranslate))
    }

    @Test
    fun aSurahWaitingForStorageOpensAfterTheDashboardIsRecreatedAndTheOldOneStopsListening() {
        val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With storage denied, the surah tap must ask for permission instead of opening the ayah
        // screen.
        shadowOf(app).denyPermissions(*storage)
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        dashboard = controller.get()
        tab(0, R.id.rvSurah, 114).row(0).findViewById<View>(R.id.linItem).performClick()
        val asked = shadowOf(dashboard).lastRequestedPermission
        val old = dashboard
        // The recreation destroys the activity that asked and builds a new one, which still has to
        // open the pending surah.
        controller.recreate()
        shadowOf(app).grantPermissions(*storage)
        // The result goes to the new instance; both entries are 0, which is PERMISSION_GRANTED.
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        val ayah = open(AyahActivity::class.java)
        waitUntil { ayah.findViewById<TextView>(R.id.tvTitle).text.toString() == "Al-Fatihah" }

        // The static flag is true only around the synchronous send, so receivers see a playing
        // state and later tests do not.
        BaseActivity.IS_PLAYING = true
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(Intent("broadcast_state").putExtra("state_name", "play"))
        BaseActivity.IS_PLAYING = false
        // The recreated dashboard shows the player, while the destroyed one no longer receives and
        // its player stays gone.
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.mediaPlayer).visibility)
        assertEquals(View.GONE, old.findViewById<View>(R.id.mediaPlayer).visibility)
    }

    @Test
    fun playOnALongSurahShowsEveryAyahInIndonesian() {
        // The language is set before the tab opens, so surahs and translations load in Indonesian.
        prefs.language = "in"
        val rv = tab(0, R.id.rvSurah, 114)
        rv.row(1).findViewById<View>(R.id.btnPlay).performClick()
        val ayah = open(AyahActivity::class.java)
        assertEquals("play", ayah.intent.getStringExtra("type"))
        val list = ayah.list(286)
        // Row 285 is the last of 286 zero-based rows.
        val last = list.row(285)
        assertEquals("286", last.number())
        assertEquals(View.GONE, last.findViewById<View>(R.id.linBismillah).visibility)
        assertTrue(last.text(R.id.tvTranslate).startsWith("Allah tidak membebani seseorang"))
        // Neighbouring rows must not share a background colour.
        assertNotEquals((list.row(284).background as ColorDrawable).color, (last.background as ColorDrawable).color)
    }

    @Test
    fun juzTabOpensTheExactRangeOfJuz30() {
        val rv = tab(2, R.id.rvJuz, 30)
        val row = rv.row(29)
        assertEquals("Starts from: An-Naba Ayah 1", row.text(R.id.tvDesc))
        row.findViewById<View>(R.id.linItem).performClick()
        val ayah = open(AyahActivity::class.java)
        // Juz 30 spans 564 ayahs, from An-Naba 1 to An-Nas 6.
        val list = ayah.list(564)
        assertEquals("Juz 30", ayah.findViewById<TextView>(R.id.tvTitle).text.toString())
        val first = list.row(0)
        assertEquals("An-Naba", first.text(R.id.tvSurah))
        // The first row begins a surah, so it shows the bismillah header.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.linBismillah).visibility)
        val last = list.row(563)
        assertEquals("An-Nas", last.text(R.id.tvSurah))
        // The number counts within the row's surah, so the last row shows 6, not 564.
        assertEquals("6", last.number())
        assertEquals("From among the jinn and mankind", last.text(R.id.tvTranslate))
    }
}
