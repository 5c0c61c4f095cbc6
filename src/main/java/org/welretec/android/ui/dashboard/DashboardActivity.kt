/*
 * Runs the main dashboard screen: it switches three list fragments inside one container, drives a
 * mini player bar from local broadcasts, and lets the user create playlists only with a complete
 * profile, storage permission and room under the playlist limit. On creation it asks Billing for
 * subscription state, stores the outcome under "subscription", and loads interstitial ads only in
 * the unsubscribed case. onResume reads that flag back into isSubscribe. The first launch runs a
 * chained showcase before the promo dialog, while later launches go straight to the promo. The
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package org.welretec.android.ui.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_dashboard.*
import me.ibrahimsn.lib.OnItemSelectedListener
import net.kosev.billing.Billing
import org.welretec.android.R
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.BaseActivity
import org.welretec.android.ui.dashboard.account.AccountActivity
import org.welretec.android.ui.dashboard.ayah.AyahActivity
import org.welretec.android.ui.dashboard.juz.JuzFragment
import org.welretec.android.ui.dashboard.playlist.PlaylistFragment
import org.welretec.android.ui.dashboard.playlist.add.AddPlaylistActivity
import org.welretec.android.ui.dashboard.surah.SurahFragment
import org.welretec.android.ui.widget.VideoActivity
import org.welretec.android.ui.widget.dialogEditProfile
import org.welretec.android.ui.widget.dialogPromo
import org.welretec.android.ui.widget.dialogSubcription
import org.welretec.android.ui.widget.progressDialog
import org.welretec.android.utils.animationRotation
import org.welretec.android.utils.diffDate
import org.welretec.android.utils.getSurahByName
import org.welretec.android.utils.logDebug
import org.welretec.android.utils.PermissionUtil
import org.welretec.android.utils.REQUEST_STORAGE
import org.welretec.android.utils.requestPermissionStorage
import org.welretec.android.utils.showCase
import org.welretec.android.utils.subcription
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible
import org.welretec.android.utils.toast

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {

    @Inject
    lateinit var prefs: PreferenceProvider

    /**
     * Public and mutable; toAddPlaylistActivity compares it with 5 to choose between the
     * subscription dialog and the add screen.
     */
    var countPlaylist: Int = 0

    /**
     * Refreshed from the "subscription" preference on each onResume, so it reflects the billing
     * result only if that was written before the resume ran.
     */
    private var isSubscribe: Boolean = false

    /**
     * Assigned only in initAds, so startAds and showInterstitial may run only after initAds.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * Set only from a "play_list" extra in a state broadcast; such a broadcast must have arrived
     * before the mini player is clicked.
     */
    private lateinit var playlist: Playlist

    private lateinit var progressDialog: Dialog

    private lateinit var mBilling: Billing

    /**
     * Each fragment is created once with the activity and reused; addFragment only hides and shows
     * them after their first add.
     */
    private val surahFragment = SurahFragment()
    private val playListFragment = PlaylistFragment()
    private val juzFragment = JuzFragment()
    /**
     * The fragment addFragment hides on the next switch; it starts as the playlist tab.
     */
    private var activeFragment: Fragment = playListFragment
    private val fragmentManager: FragmentManager = supportFragmentManager

    companion object {
        /**
         * onActivityResult matches this code together with RESULT_OK to stop the player service
         * and hide the player bars.
         */
        const val REQUEST_CODE_UPDATE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        progressDialog = progressDialog(this)
        mBilling = Billing(this, "YOUR_BASE64_LICENSE_KEY")
        // Stays visible until the subscription callback dismisses it.
        progressDialog.show()

        // Without a voucher, a free subscription or a purchase the user gets ads
        subcription(mBilling) { isSubscribed, _ ->
            progressDialog.dismiss()
            if (prefs.getString("voucher").isNullOrEmpty()
                && prefs.getString("is_free_subscription") != "1"
                && !isSubscribed
            ) {
                // These writes are what onResume later copies into isSubscribe.
                prefs.put("subscription", false)
                initAds()
            } else {
                prefs.put("subscription", true)
            }
        }

        // On first launch the showcase runs, and its last step sets this flag and calls showPromo,
        // so the promo follows the tour in both branches.
        if (!prefs.getBoolean("showcase_dashboard")) {
            initShowcase()
        } else {
            showPromo()
        }

        btnAddPlaylist.setOnClickListener {
            // First and last name are checked as one concatenation, so either one alone passes,
            // e.g. "A" plus "" gives "A". All other fields must be non-empty, or the edit-profile
            // dialog opens instead.
            if (!prefs.getString("email").isNullOrEmpty() &&
                !(prefs.getString("first_name") + prefs.getString("last_name")).isNullOrEmpty() &&
                !prefs.getString("no_telp").isNullOrEmpty() &&
                !prefs.getString("born_date").isNullOrEmpty() &&
                !prefs.getString("gender").isNullOrEmpty()
            ) {
                if (PermissionUtil.hasPermissionStorage(this)) {
                    toAddPlaylistActivity()
                } else {
                    // If the permission is granted, onRequestPermissionsResult continues on the
                    // same path through toAddPlaylistActivity.
                    requestPermissionStorage()
                }

            } else {
                dialogEditProfile(this).show()
            }
        }

        btnVideo.setOnClickListener {
            startActivity(Intent(this, VideoActivity::class.java))
        }

        cvPhotoProfile.setOnClickListener {
            startActivity(Intent(this, AccountActivity::class.java))
        }

        // On this first call the playlist fragment is added, then hidden and shown again as
        // itself, so it ends up visible.
        addFragment(activeFragment)

        bottomBar.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelect(pos: Int): Boolean {
                when (pos) {
                    // Positions 0, 1 and 2 map to surah, playlist and juz; any other position
                    // changes nothing but is still reported as handled.
                    0 -> addFragment(surahFragment)
                    1 -> addFragment(playListFragment)
                    2 -> addFragment(juzFragment)
                }
                return true
            }
        })

        btnPlay.setOnClickListener {
            // The safe call means a tap does nothing while PLAYER_SERVICE is null.
            if (IS_PLAYING) PLAYER_SERVICE?.onTrackPause() else PLAYER_SERVICE?.onTrackPlay()
        }

        mediaPlayer.setOnClickListener {
            startActivity(AyahActivity.newIntent(this, playlist, "detail"))
        }

        // Listens for "broadcast_state" local broadcasts; onDestroy removes this registration.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastState, IntentFilter("broadcast_state"))
    }

    private fun initAds() {
        MobileAds.initialize(this) {}
        // A test device id is set in the request configuration before any ad request is built.
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("DC75C381BA054C1E3E1182DF818A3DC5"))
            .build()
        MobileAds.setRequestConfiguration(configuration)

        mInterstitialAd = InterstitialAd(this).apply {
            adUnitId = getString(R.string.admob_unit_id)
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    logDebug("InterstitialAd", "onAdLoaded")
                    // The ad is shown as soon as it loads, with no separate trigger.
                    showInterstitial()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    logDebug("InterstitialAd", "onAdFailedToLoad")
                    // A failed load immediately asks for another load through startAds.
                    startAds()
                }
            }
        }

        startAds()
    }

    private fun startAds() {
        // Skips the request while a load is running or an ad is already waiting, so requests never
        // overlap.
        if (!mInterstitialAd.isLoading && !mInterstitialAd.isLoaded) {
            val adRequest = AdRequest.Builder().build()
            mInterstitialAd.loadAd(adRequest)
        }
    }

    private fun showInterstitial() {
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            startAds()
        }
    }

    private fun initShowcase() {
        // Each showcase step starts the next in its callback, and the flag is written only after
        // the third step, so an interrupted tour runs again on the next launch.
        btnVideo.showCase(
            getString(R.string.text_video_introducing),
            getString(R.string.desc_video_introducing)
        ) {
            btnAddPlaylist.showCase(
                getString(R.string.text_add_playlist),
                getString(R.string.desc_add_playlist)
            ) {
                cvPhotoProfile.showCase(
                    getString(R.string.text_account_n_settings),
                    getString(R.string.desc_account_n_settings)
                ) {
                    prefs.put("showcase_dashboard", true)
                    showPromo()
                }
            }
        }
    }

    private fun addFragment(fragment: Fragment?) {
        fragment?.let {
            // The class name serves as the tag, so each fragment class is added to the container
            // at most once. Later calls only hide the previous fragment and show this one.
            // Example: the first switch to surah adds it, hides playlist, shows surah and sets
            // activeFragment to surah.
            if (fragmentManager.findFragmentByTag(it.javaClass.name) == null) {
                fragmentManager.beginTransaction()
                    .add(R.id.container, it, it.javaClass.name).show(it).commit()
            }

            fragmentManager.beginTransaction().hide(activeFragment).show(it).commit()
            activeFragment = it
        }
    }

    private val broadcastState = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            bundle?.let {
                // A stop state hides both player bars and skips every other update.
                if (it.getString("state_name").equals("state_stop")) {
                    mediaPlayer.toGone()
                    bottomMediaPlayer.toGone()
                } else {
                    // The bars become visible only while playing; in the paused branch they keep
                    // whatever visibility they already had.
                    if (IS_PLAYING) {
                        btnPlay.setImageResource(R.drawable.ic_pause_fill)
                        ivDisc.animationRotation()
                        mediaPlayer.toVisible()
                        bottomMediaPlayer.toVisible()
                    } else {
                        btnPlay.setImageResource(R.drawable.ic_play)
                        ivDisc.clearAnimation()
                    }

                    it.getParcelable<Playlist>("play_list")?.let { dt -> playlist = dt }

                    // The title comes from the player at "extra_position", defaulting to 0, looked
                    // up by its surah name.
                    it.getParcelableArrayList<Player>("extra_list_player")?.let { players ->
                        val surah = getSurahByName(
                            players[it.getInt("extra_position", 0)].surah
                        )
                        tvTitleSurah.text = surah.arabic
                        tvTitleSurahId.text = surah.name
                    }
                }
            }
        }
    }

    private fun toAddPlaylistActivity() {
        // Example: countPlaylist 5 with isSubscribe false shows the subscription dialog, while 4,
        // or any count with a subscription, opens the add screen.
        if (countPlaylist >= 5 && !isSubscribe) {
            dialogSubcription(this)
        } else {
            startActivity(Intent(this, AddPlaylistActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result goes to the default handling.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_UPDATE) {
            PLAYER_SERVICE?.stopMediaService()
            mediaPlayer.toGone()
            bottomMediaPlayer.toGone()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Other request codes fall through with no action beyond the super call.
            REQUEST_STORAGE -> {
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    toAddPlaylistActivity()
                } else {
                    toast(getString(R.string.msg_permission_denied))
                }
                return
            }
        }

    }

    fun showPromo() {
        val datePromo = prefs.getString("final_promo")
        val imagePromo = prefs.getString("image_promo")
        val linkPromo = prefs.getString("link_promo")

        // "date_promo" holds the last promo already shown, so each distinct "final_promo" value
        // can show its dialog at most once. Example: a new value X with diffDate(X) of 3 shows the
        // dialog and stores X, so the next call skips it. A negative result stores nothing, so the
        // check repeats on later calls.
        if (prefs.getString("date_promo") != datePromo) {
            val dateDiff = diffDate(datePromo)
            if (dateDiff >= 0) {
                dialogPromo(this, imagePromo, linkPromo)
                prefs.put("date_promo", datePromo)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isSubscribe = prefs.getBoolean("subscription")
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes the activities below this one that share its affinity, so
        // back leaves the dashboard's task instead of returning to an earlier screen.
        finishAffinity()
    }
}
