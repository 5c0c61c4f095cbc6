package org.welretec.android.ui.dashboard.mushaf

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welretec.android.R
import org.welretec.android.TestServer
import org.welretec.android.data.model.quran.Juz
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.dashboard.ayah.AyahActivity
import org.welretec.android.ui.dashboard.open
import org.welretec.android.ui.dashboard.waitUntil

@RunWith(RobolectricTestRunner::class)
class MushafTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var prefs: PreferenceProvider

    @Before
    fun setUp() {
        TestServer.start()
        prefs = PreferenceProvider(app)
        prefs.put("showcase_mushaf", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Opens the ayah screen for data as SurahFragment/JuzFragment do, waits for its ayahs (else they arrive in a
     * later test), taps Mushaf and brings up the mushaf.
     */
    private fun mushafFrom(data: Any): MushafActivity {
        val ayahs = Robolectric.buildActivity(AyahActivity::class.java, AyahActivity.newIntent(app, data)).setup().get()
        waitUntil { (ayahs.findViewById<RecyclerView>(R.id.rvAyah).adapter?.itemCount ?: 0) > 0 }
        ayahs.findViewById<View>(R.id.btnMushaf).performClick()
        return open(MushafActivity::class.java)
    }

    /** The file of the page on screen: the model of the Glide request on the current item's PhotoView. */
    private fun ViewPager2.shownPage(): String {
        val rv = getChildAt(0) as RecyclerView
        var image: ImageView? = null
        waitUntil { image = rv.findViewHolderForAdapterPosition(currentItem)?.itemView?.findViewById(R.id.ivMushaf); image != null }
        val request = image!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        return File(request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) as String).name
    }

    /** Drags the finger to the right, which pulls in the page on the left. */
    private fun ViewPager2.swipeRight() {
        beginFakeDrag()
        fakeDragBy(width * 0.8f)
        endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun downloadsThePagesOnceThenOpensWhereTheSurahOrJuzBegins() {
        val first = mushafFrom(Surah(2, "Al-Baqarah", surahTotal = 286))
        val loading = first.findViewById<View>(R.id.loading)
        assertEquals(View.VISIBLE, loading.visibility)
        val pager = first.findViewById<ViewPager2>(R.id.viewPager)
        waitUntil { pager.adapter != null }
        assertEquals(View.GONE, loading.visibility)
        assertTrue(prefs.getBoolean("download_mushaf"))
        assertEquals(604, pager.adapter!!.itemCount)
        assertEquals("002.png", pager.shownPage())
        pager.swipeRight()
        assertEquals("003.png", pager.shownPage())

        // Downloaded once: the second open shows its page at once, with no loading.
        val second = mushafFrom(Juz(30, "Juz 30", 78, 1, 114, 6))
        assertEquals(View.GONE, second.findViewById<View>(R.id.loading).visibility)
        assertEquals("582.png", second.findViewById<ViewPager2>(R.id.viewPager).shownPage())
    }
}
