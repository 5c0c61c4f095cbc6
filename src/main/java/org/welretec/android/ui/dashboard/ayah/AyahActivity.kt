/*
 * Shows the ayahs of a Surah, Juz or Playlist passed in the intent and controls audio playback
 * through MediaPlayerService, downloading an audio archive when no local files are found. The
 * ViewModel's LiveData feeds four handlers: the Quran data goes to renderList, a file-name result
 * to checkFile, a download response to enqueueDownload, and a jump list to initSpJump. When
 * checkFile gets an empty list, the user is asked through dialogInfo before viewModel.doDownload
 * runs. The returned URL is fetched with Fetch, and onChanged unzips the finished archive and
 * passes the file names to playAudio, which starts the service or broadcasts a new play action.
 * broadcastState keeps the previous, next and play buttons in step with the service, and the
 * companion flag IS_DOWNLOADING is shared by every instance so that a recreated screen shows the
 * download spinner again.
 */
package org.welretec.android.ui.dashboard.ayah

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.tonyodev.fetch2.DefaultFetchNotificationManager
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Func
import com.tonyodev.fetch2core.Reason
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_ayah.*
import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.data.model.quran.Ayah
import org.welretec.android.data.model.quran.Juz
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.model.quran.Quran
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.services.MediaPlayerService
import org.welretec.android.ui.BaseActivity
import org.welretec.android.ui.dashboard.DashboardActivity
import org.welretec.android.ui.dashboard.mushaf.MushafActivity
import org.welretec.android.ui.dashboard.playlist.add.AddPlaylistActivity
import org.welretec.android.ui.widget.dialogInfo
import org.welretec.android.ui.widget.dialogSubcription
import org.welretec.android.utils.BuildVersionUtil
import org.welretec.android.utils.FileUtil
import org.welretec.android.utils.PermissionUtil
import org.welretec.android.utils.REQUEST_STORAGE
import org.welretec.android.utils.requestPermissionStorage
import org.welretec.android.utils.getListAyah
import org.welretec.android.utils.getListSurah
import org.welretec.android.utils.observe
import org.welretec.android.utils.observeEvent
import org.welretec.android.utils.sendBroadcastPlayerAction
import org.welretec.android.utils.logDebug
import org.welretec.android.utils.isGone
import org.welretec.android.utils.showCase
import org.welretec.android.utils.showError
import org.welretec.android.utils.slideDown
import org.welretec.android.utils.slideUp
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toInvisible
import org.welretec.android.utils.toVisible
import org.welretec.android.utils.toast

@AndroidEntryPoint
class AyahActivity : Hilt_AyahActivity(), FetchObserver<Download> {

    /**
     * Read once from the intent extra written by newIntent. Its runtime class (Playlist, Surah or
     * Juz) chooses the branch in initView, renderList, setLoading and toMushafActivity.
     */
    private val data: Any by lazy { intent.getParcelableExtra<Parcelable>(DATA) as Any }
    /**
     * The cast throws if the extra is missing, so every launch must pass through newIntent or put
     * TYPE itself.
     */
    private val type by lazy { intent.getStringExtra(TYPE) as String }
    /**
     * Assigned in initView before any click or observer can read it, and replaced in
     * onActivityResult after an edit.
     */
    private lateinit var playlist: Playlist
    /**
     * Set only by doDownload and then by Fetch's enqueue callback. onDestroy checks isInitialized
     * because a screen that never downloaded has no request.
     */
    private lateinit var request: Request
    private lateinit var fetch: Fetch
    /**
     * Counts consecutive retries for the current URL. enqueueDownload resets it to 0 before the
     * first attempt, and retryOrGiveUp increments it.
     */
    private var downloadRetries = 0
    private val viewModel: AyahViewModel by viewModels()
    /**
     * The cast throws ClassCastException unless data is a Surah, so it is only read inside Surah
     * branches.
     */
    private val surah by lazy { data as Surah }
    /**
     * Holds the ayahs shown in rvAyah, in the same order as the items in mAdapter. renderList
     * appends to it, and onActivityResult clears it before rebuilding.
     */
    private val ayah: MutableList<Ayah> = arrayListOf()
    private val mAdapter: GroupAdapter<ViewHolder> by lazy { GroupAdapter<ViewHolder>() }
    /**
     * Refreshed from prefs in each onResume. It decides whether btnAdjust opens the panel or the
     * subscription dialog.
     */
    private var isSubscribe = false

    @Inject
    lateinit var prefs: PreferenceProvider

    /**
     * Registered with LocalBroadcastManager only between onResume and onPause, so state updates
     * that arrive while the screen is paused are not applied.
     */
    private val broadcastState = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras?.apply {

                // Recomputed on every broadcast, so the buttons react only when the running
                // service is playing this playlist, matched by id_playlist.
                viewModel.isSamePlayer =
                    PLAYER_SERVICE != null && PLAYER_SERVICE?.playerId == playlist.id_playlist
                if (viewModel.isSamePlayer == true) {
                    val extraPosition = getInt("extra_position", 0)
                    val extraSize = getInt("extra_size", 0)

                    // Hides previous on the first track and next on the last one. For example,
                    // with extra_size 5, position 0 hides btnPrevious and position 4 hides
                    // btnNext.
                    if (extraPosition == 0) {
                        btnPrevious.toInvisible()
                    } else {
                        btnPrevious.toVisible()
                    }
                    if (extraPosition == extraSize - 1) {
                        btnNext.toInvisible()
                    } else {
                        btnNext.toVisible()
                    }
                }
                // A list of players in the broadcast goes to the ViewModel, whose jumpToList
                // observer rebuilds the jump spinner through initSpJump.
                getParcelableArrayList<Player>(EXTRA_LIST_PLAYER)?.let {
                    viewModel.postListJumpTo(it)
                }
                setButtonPlayResource()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ayah)
        initView()
        observe()
        initFetch()
    }

    override fun onResume() {
        super.onResume()
        // Read here rather than once in onCreate, so a subscription bought on another screen
        // counts as soon as the user returns.
        isSubscribe = prefs.getBoolean("subscription")
        registerReceiver(broadcastAction, IntentFilter("broadcast_action"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastState, IntentFilter("broadcast_state"))
        // Runs after both receivers are registered, so any state broadcast it triggers can reach
        // broadcastState.
        PLAYER_SERVICE?.sendCurrentState()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastAction)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastState)
    }

    private fun initFetch() {
        setLoading(false)
        val context = this
        // Up to 4 downloads run at once with OkHttp's parallel downloader, under a namespace taken
        // from the app name.
        val fetchConfiguration: FetchConfiguration = FetchConfiguration.Builder(context)
            .setDownloadConcurrentLimit(4)
            .setHttpDownloader(OkHttpDownloader(Downloader.FileDownloaderType.PARALLEL))
            .setNamespace(getString(R.string.app_name))
            .setNotificationManager(object : DefaultFetchNotificationManager(context) {
                // Returns the field fetch lazily. It is assigned on the next statement, before the
                // notification manager can ask for it.
                override fun getFetchInstanceForNamespace(namespace: String): Fetch {
                    return fetch
                }
            })
            .build()
        fetch = Fetch.getInstance(fetchConfiguration)
    }

    private fun initView() {
        // IS_DOWNLOADING lives in the companion, so a screen reopened during a download shows the
        // spinner instead of the play button.
        setDownloadLoading(IS_DOWNLOADING)
        // hasChanged is false on a fresh launch, so the playlist is built from the intent data.
        if (!viewModel.hasChanged) {
            playlist = when (data) {
                is Playlist -> data as Playlist
                is Surah -> {
                    // A Surah becomes a playlist covering ayah 1 through surahTotal of that surah.
                    // Its id_playlist is set to surahID, so the service's playerId check can match
                    // it later.
                    Playlist(
                        0,
                        0,
                        surah.name,
                        surah.surahID,
                        surah.surahID,
                        1,
                        surah.surahTotal,
                        1,
                        0,
                        "inhalation"
                    ).also { it.id_playlist = surah.surahID }
                }
                else -> {
                    // A Juz falls here and gets a default Playlist.
                    Playlist()
                }
            }
        } else {
            // hasChanged and mPlaylist are set together in onActivityResult, so mPlaylist is set
            // here. The ViewModel keeps the edited playlist across recreation instead of
            // rebuilding it from the intent.
            playlist = viewModel.mPlaylist
        }

        // The Mushaf button is offered only for Juz and Surah, which are the only two cases
        // toMushafActivity handles.
        if (data is Juz || data is Surah) {
            btnMushaf.toVisible()
            // The showcase tip appears until its callback stores "showcase_mushaf", so it is shown
            // once.
            if (!prefs.getBoolean("showcase_mushaf")) {
                btnMushaf.showCase(
                    getString(R.string.text_mushaf),
                    getString(R.string.desc_mushaf)
                ) {
                    prefs.put("showcase_mushaf", true)
                }
            }
            btnMushaf.setOnClickListener {
                if (PermissionUtil.hasPermissionStorage(this)) {
                    toMushafActivity()
                } else {
                    requestPermissionStorage()
                }
            }
        }

        // type must be a substring of "playmemorize", so "play" and "memorize" both match. Passing
        // false skips the pause and play toggle, so this only starts playback when the service is
        // not already playing this playlist.
        if ("$TYPE_PLAY$TYPE_MEMORIZE".contains(type) && !IS_DOWNLOADING) {
            setIsPlaying(false)
        }

        rvAyah.adapter = mAdapter
        btnBack.setOnClickListener { onBackPressed() }
        btnPlay.setOnClickListener {
            setIsPlaying()
        }
        btnPrevious.setOnClickListener { PLAYER_SERVICE?.onTrackPrevious() }
        btnNext.setOnClickListener { PLAYER_SERVICE?.onTrackNext() }
        btnUpdate.setOnClickListener {
            val intent = Intent(this, AddPlaylistActivity::class.java)
            intent.putExtra(PLAY_LIST, playlist)
            intent.putExtra(EXTRA_FROM_AYAH, true)
            startActivityForResult(intent, DashboardActivity.REQUEST_CODE_UPDATE)
        }
        // Speed and pitch controls exist only when BuildVersionUtil.is24() holds. Otherwise both
        // seek bars are hidden.
        if (BuildVersionUtil.is24()) {
            // A stored 0f is treated as unset and leaves the seek bar at its layout default.
            prefs.getFloat("sb_pitch").takeIf { it != 0f }?.also {
                sbPitch.setProgress(it)
            }
            prefs.getFloat("sb_speed").takeIf { it != 0f }?.also {
                sbSpeed.setProgress(it)
            }
            // Each seek movement broadcasts the new speed to the player and saves it, so the value
            // is restored on the next launch.
            sbSpeed.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    sendBroadcastPlayerAction(
                        "action_speed",
                        speed = seekParams.progressFloat
                    )
                    prefs.put("sb_speed", seekParams.progressFloat)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                }
            })

            sbPitch.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    sendBroadcastPlayerAction(
                        "action_pitch",
                        pitch = seekParams.progressFloat
                    )
                    prefs.put("sb_pitch", seekParams.progressFloat)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                }
            })

        } else {
            sbSpeed.toGone()
            sbPitch.toGone()
        }
        btnAdjust.setOnClickListener {
            // The first press opens the panel and its showcase, which sets "showcase_ayah". After
            // that, only subscribers can open the panel; everyone else gets the subscription
            // dialog.
            if (prefs.getBoolean("showcase_ayah") && !isSubscribe) {
                dialogSubcription(this)
            } else {
                linAdjust.apply {
                    if (isGone()) {
                        slideUp()
                        if (!prefs.getBoolean("showcase_ayah")) {
                            initShowcase()
                        }
                    } else {
                        slideDown()
                    }
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Handles the result of AddPlaylistActivity started by btnUpdate. Any other result
            // goes to the superclass.
            resultCode == Activity.RESULT_OK && requestCode == DashboardActivity.REQUEST_CODE_UPDATE -> {
                // A missing playlist in the result becomes the marker id -99, which closes the
                // screen below.
                playlist = data?.getParcelableExtra<Playlist>(PLAY_LIST) ?: Playlist(id_playlist = -99)
                viewModel.hasChanged = true
                viewModel.mPlaylist = playlist
                // hasChanged and mPlaylist are stored before this check, so even the finishing
                // path leaves the ViewModel in a consistent state.
                if (playlist.id_playlist == -99) return finish()
                viewModel.isAdded = false
                tvTitle.text = playlist.title
                // The list is rebuilt only if the Quran data has already loaded. Otherwise
                // renderList draws it later from the updated playlist.
                viewModel.quran.value?.let { quran ->
                    ayah.clear()
                    mAdapter.clear()
                    ayah.addAll(playlist.getListAyah(this))
                    val surahList = quran.surah
                    mAdapter.addAll(ayah.map {
                        AyahItem(
                            it,
                            surahList.firstOrNull { surah ->
                                surah.surahID == it.surahID
                            },
                            prefs = prefs
                        )
                    })
                }
                // If the service was playing this playlist, it is stopped and playback restarts
                // with the edited range.
                if (viewModel.isSamePlayer == true) {
                    PLAYER_SERVICE?.stopMediaService()
                    viewModel.doPlayAudio(playlist)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With isButton true and the service already playing this playlist, the call toggles pause and
     * play. In any call, when the service is not playing this playlist, viewModel.doPlayAudio is
     * asked to play it.
     */
    private fun setIsPlaying(isButton: Boolean = true) {
        val isServiceRunning = isMyServiceRunning(MediaPlayerService::class.java)
        when {
            isButton && (isServiceRunning && viewModel.isSamePlayer == true) ->
                if (IS_PLAYING) PLAYER_SERVICE?.onTrackPause() else PLAYER_SERVICE?.onTrackPlay()
            !viewModel.isSamePlayer -> viewModel.doPlayAudio(playlist)
        }
    }

    /**
     * When another playlist, or none, owns the player, the track and adjust controls are hidden.
     * The pause icon appears only while this playlist is playing.
     */
    private fun setButtonPlayResource() {
        if (viewModel.isSamePlayer != true) {
            btnNext.toInvisible()
            btnPrevious.toInvisible()
            btnAdjust.toGone()
        } else {
            btnAdjust.toVisible()
        }
        when {
            IS_PLAYING && viewModel.isSamePlayer == true -> btnPlay.setImageResource(R.drawable.ic_pause)
            else -> btnPlay.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Binds each ViewModel stream to its handler. filenames is observed as a one-shot event, so a
     * result is handled once and not replayed after recreation.
     */
    private fun observe() {
        observe(viewModel.quran, ::renderList)
        observe(viewModel.response, ::enqueueDownload)
        observeEvent(viewModel.filenames, ::checkFile)
        observe(viewModel.jumpToList, ::initSpJump)
    }

    /**
     * The placeholder is inserted into the observed list itself, so spinner index n maps to player
     * index n - 1. For example, choosing position 3 jumps to index 2.
     */
    private fun initSpJump(items: MutableList<String>) {
        items.add(0, getString(R.string.text_select_a_part))
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spJumpTo.adapter = adapter
        spJumpTo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position 0 is the "select a part" placeholder
                if (position > 0) {
                    PLAYER_SERVICE?.jumpTo(position - 1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Appends to ayah and mAdapter without clearing them first.
     */
    private fun renderList(quran: Quran) {
        when (data) {
            is Juz -> {
                tvTitle.text = (data as Juz).name

                val surahList = quran.surah
                // The !! calls throw if the juz names a surah or ayah missing from quran, so the
                // data must contain both endpoints.
                val startSurah =
                    surahList.firstOrNull { surah -> surah.surahID == (data as Juz).startSurah }!!
                val endSurah =
                    surahList.firstOrNull { surah -> surah.surahID == (data as Juz).endSurah }!!
                val juz = quran.ayah
                    .filter { it.surahID >= startSurah.surahID && it.surahID <= endSurah.surahID }

                val beginAyah =
                    juz.firstOrNull { ayah -> ayah.surahID == (data as Juz).startSurah && ayah.ayahID == (data as Juz).startAyah }!!
                val endAyah =
                    juz.firstOrNull { ayah -> ayah.surahID == (data as Juz).endSurah && ayah.ayahID == (data as Juz).endAyah }!!

                // The end index is made inclusive with + 1. For example, a juz from 2:142 to 2:252
                // keeps both of those ayahs and everything between them.
                ayah.addAll(juz.subList(juz.indexOf(beginAyah), juz.indexOf(endAyah) + 1))

                mAdapter.addAll(ayah.map {
                    AyahItem(
                        it,
                        surahList.firstOrNull { surah ->
                            surah.surahID == it.surahID
                        },
                        prefs = prefs
                    )
                })
            }
            is Surah -> {
                // Ayahs are matched by surahID only. No surah is passed to AyahItem because the
                // whole list belongs to one surah.
                tvTitle.text = surah.name
                ayah.addAll(quran.ayah.filter { it.surahID == surah.surahID })
                mAdapter.addAll(ayah.map { AyahItem(it, prefs = prefs) })
            }
            is Playlist -> {
                btnUpdate.toVisible()
                tvTitle.text = playlist.title
                ayah.addAll(playlist.getListAyah(this))
                val surahList = quran.surah
                mAdapter.addAll(ayah.map {
                    val surah = surahList.firstOrNull { surah ->
                        surah.surahID == it.surahID
                    }
                    AyahItem(it, surah, prefs = prefs)
                })
            }
        }
    }

    private fun doDownload() {
        setDownloadLoading(true)
        // A single ayah gives "5", and a range gives "5 - 7".
        val beginAyah =
            if (playlist.beginAyah == playlist.endAyah) "${playlist.beginAyah}"
            else "${playlist.beginAyah} - ${playlist.endAyah}"
        // The temporary file is named after the range. Surah 2, ayahs 5 to 7 gives "QS. 2 : 5 -
        // 7", and surah 2 ayah 5 to surah 3 ayah 7 gives "QS. 2 : 5 - QS. 3 : 7".
        val output =
            if (playlist.beginSurah == playlist.endSurah) "QS. ${playlist.beginSurah} : $beginAyah"
            else "QS. ${playlist.beginSurah} : ${playlist.beginAyah} - QS. ${playlist.endSurah} : ${playlist.endAyah}"
        val file = File(FileUtil(this).getTmpDir(), output)
        request = Request(viewModel.url, file.absolutePath)

        // The observer is attached for this request's id before enqueueing, so onChanged receives
        // its progress and completion.
        fetch.attachFetchObserversForDownload(request.id, this)
            .enqueue(request, object : Func<Request> {
                override fun call(result: Request) {
                    request = result
                }
            }, object : Func<com.tonyodev.fetch2.Error> {
                override fun call(result: com.tonyodev.fetch2.Error) {
                    // An enqueue error starts a new request by calling doDownload again, as long
                    // as retryOrGiveUp allows.
                    retryOrGiveUp()
                    Log.e(TAG, "Error result cause : $result")
                }
            })
    }

    /** Downloads again up to MAX_DOWNLOAD_RETRIES times in a row, then stops and says so. */
    private fun retryOrGiveUp() {
        // Post-increment compares the old value. With MAX_DOWNLOAD_RETRIES at 3, counts 0, 1 and 2
        // retry, and the fourth failure in a row gives up.
        if (downloadRetries++ < MAX_DOWNLOAD_RETRIES) {
            doDownload()
        } else {
            setDownloadLoading(false)
            showError(getString(R.string.msg_error_default))
        }
    }

    /**
     * setLoading(false) runs first, so every outcome except Loading restores the list and player.
     * Exceptions thrown here, including file-name parsing in playAudio, are shown as errors.
     */
    private fun checkFile(source: Resource<List<String>>) {
        try {
            setLoading(false)
            when (source) {
                is Resource.Loading -> setLoading(true)
                is Resource.Success -> {
                    // An empty list means no local audio, so the user is asked before a download
                    // is requested. A non-empty list plays straight away.
                    source.data?.apply {
                        if (isEmpty()) dialogInfo(this@AyahActivity, "Audio tidak ditemukan, download?"){
                            viewModel.doDownload(playlist)
                        }
                        else playAudio(this)
                    }
                }
                is Resource.DataError -> {
                    showError(source.error?.message.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showError(e.message)
        }
    }

    /**
     * Handles the ViewModel's download response and starts a fresh attempt with the retry count
     * reset.
     */
    private fun enqueueDownload(source: Resource<Any>) {
        try {
            setLoading(false)
            when (source) {
                is Resource.Loading -> setLoading(true)
                is Resource.Success -> {
                    source.data?.also {
                        // The round trip through Gson succeeds only if the data serializes to a
                        // JSON string. Any other shape throws, and the catch below shows the
                        // message.
                        Gson().fromJson(Gson().toJson(it), String::class.java)?.also { url ->
                            viewModel.url = url
                            downloadRetries = 0
                            doDownload()
                        }
                    }
                }
                is Resource.DataError -> {
                    showError(source.error?.message.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showError(e.message)
        }
    }

    /**
     * A Juz never shows the player card, even after loading ends.
     */
    private fun setLoading(isShown: Boolean) {
        if (isShown) {
            loading.toVisible()
            rvAyah.toGone()
            cvPlayer.toGone()
        } else {
            loading.toGone()
            rvAyah.toVisible()
            if (data is Juz) {
                cvPlayer.toGone()
            } else {
                cvPlayer.toVisible()
            }
        }
    }

    private fun setDownloadLoading(isShown: Boolean) {
        when {
            isShown -> {
                IS_DOWNLOADING = true
                loadingDownload.toVisible()
                btnPlay.toGone()
            }
            else -> {
                IS_DOWNLOADING = false
                loadingDownload.toGone()
                btnPlay.toVisible()
            }
        }
    }

    /**
     * Fetch calls this for each state change of the observed download.
     */
    override fun onChanged(download: Download, reason: Reason) {
        // Ignores updates for any download other than the current request.
        if (request.id == download.id) {
            Log.e(TAG, "reason : $reason")
            if (reason == Reason.DOWNLOAD_QUEUED || reason == Reason.DOWNLOAD_COMPLETED) {
                Log.e(TAG, "${download.file}")
                if (reason == Reason.DOWNLOAD_COMPLETED){
                    try {
                        // On completion the archive is unzipped into audioDir and played. A failure
                        // to unzip or parse a name is shown, and the finally block clears the
                        // download state either way.
                        val audioList = FileUtil(this).unzip(download.file, FileUtil(this).getAudioDir().absolutePath)
                        playAudio(audioList)
                    }catch (e : Exception){
                        e.printStackTrace()
                        showError(e.message)
                    }finally {
                        setDownloadLoading(false)
                    }
                }
            }

            val status = "status: ${download.status}, progress: ${download.progress}}"
            Log.e(TAG, status)

            // Any Fetch error hides the spinner. The failed-status check below may then start a
            // new attempt, which shows it again.
            if (download.error != com.tonyodev.fetch2.Error.NONE) {
                setDownloadLoading(false)
                Log.e(TAG, "Error cause: ${download.error}")
            }

            // A cancelled download only restores the play button. It is not retried.
            if (reason == Reason.DOWNLOAD_CANCELLED) {
                setDownloadLoading(false)
            }

            // A failed status or error reason enqueues a fresh download, as long as retryOrGiveUp
            // allows.
            if (download.status == Status.FAILED || reason == Reason.DOWNLOAD_ERROR) {
                Log.e(TAG, "Re-Download")
                retryOrGiveUp()
            }
        }
    }

    private fun initShowcase() {
        linJumpTo.showCase(
            getString(R.string.text_jump_to),
            getString(R.string.desc_jump_to)
        ) {
            prefs.put("showcase_ayah", true)
        }
    }

    /**
     * Starts playback from a list of audio file names.
     */
    private fun playAudio(audioList: List<String>) {
        logDebug(TAG, "audioList: $audioList")
        val playerList = arrayListOf<Player>()
        val surahList = playlist.getListSurah(this)
        //menyiapkan semua list ayat untuk ditampilkan di rv dialogJumpTo
        audioList.forEach { audio ->
            val file = if (playlist.mode != "inhalation") {
                audio
            } else {
                // The match is case-insensitive, so "X" also counts.
                if (audio.contains("x", true)) audio else ""
            }
            //karena play mode 'inhalation' hanya untuk ayat terakhir ditambahkan string 'x'
            //makanya dilakukan pengecekan, kalau audio tidak mengandung string 'x', tidak ditambahkan
            if (file.isNotEmpty()) {
                // Audio file names are read as "surah-begin-end.mp3", with an optional "x" before
                // ".mp3". For example, "2-005-007x.mp3" gives surah 2, ayah "5" and the third part
                // "7". A part that is not a number throws here, and both callers catch it.
                val contents = audio.split("-")
                // A surah number missing from the playlist's surahs gives a default Surah()
                // instead of failing.
                val surah = surahList
                    .firstOrNull { surah -> contents.first().toInt() == surah.surahID }
                    ?: Surah()
                playerList.add(
                    Player(
                        surah = surah.name,
                        ayah = contents[1].toInt().toString(),
                        repetition = contents[2].removeSuffix(".mp3").removeSuffix("x").toInt()
                            .toString(),
                        file = file
                    )
                )
            }
        }

        // The same bundle either starts the service or travels with the play broadcast. PLAYER_ID
        // is what broadcastState later compares with id_playlist.
        val bundle = bundleOf(
            PLAY_LIST to playlist,
            FILE_NAMES to audioList,
            PLAYER_ID to playlist.id_playlist,
            EXTRA_LIST_PLAYER to playerList
        )
        val context = this
        // When the service exists and is already playing this playlist, nothing is sent.
        when {
            PLAYER_SERVICE == null -> {
                Intent(context, MediaPlayerService::class.java).apply {
                    putExtras(bundle)
                    context.startService(this)
                    // Started and then bound, so the service keeps running after the screen
                    // unbinds.
                    bindService(this, serviceConnection, Context.BIND_AUTO_CREATE)
                }
            }
            // A running service that plays another playlist is told to switch through a broadcast
            // instead of being restarted.
            !viewModel.isSamePlayer -> sendBroadcastPlayerAction(
                "action_play_new",
                data = bundle
            )
        }
    }

    /**
     * Any data that is not a Juz is cast to Surah. btnMushaf is shown only for those two types.
     */
    private fun toMushafActivity() {
        Intent(this, MushafActivity::class.java).also { intent ->
            when {
                data is Juz -> {
                    intent.putExtra(DATA, "juz")
                    intent.putExtra("page", (data as Juz).juzID)
                }
                else -> {
                    intent.putExtra(DATA, "surah")
                    intent.putExtra("page", (data as Surah).surahID)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Answers the storage request made by btnMushaf. When it is granted, the Mushaf screen opens
     * as if the button had been pressed again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_STORAGE -> if (PermissionUtil.verifyPermissions(grantResults)) {
                toMushafActivity()
            } else {
                toast(getString(R.string.msg_permission_denied))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
        // A download stops with the screen that observes it, so the next screen offers it again
        // instead of waiting on it.
        if (::request.isInitialized) {
            fetch.removeFetchObserversForDownload(request.id, this)
            IS_DOWNLOADING = false
        }
        // Closing this instance ends its downloads and database handle, and initFetch opens a new
        // one on the next creation.
        fetch.close()
    }

    companion object {
        private const val TAG = "AyahActivity"
        /**
         * Consecutive retries allowed after the first failed attempt for a URL.
         */
        private const val MAX_DOWNLOAD_RETRIES = 3
        private const val TYPE = "type"
        private const val DATA = "data"
        const val TYPE_PLAY = "play"
        const val TYPE_MEMORIZE = "memorize"
        const val TYPE_DETAIL = "detail"
        const val PLAYER_ID = "player_id"
        const val EXTRA_LIST_PLAYER = "extra_list_player"
        const val FILE_NAMES = "file_names"
        const val PLAY_LIST = "play_list"
        const val EXTRA_FROM_AYAH = "extra_from_ayah"

        /**
         * Shared by every AyahActivity instance. It is marked volatile so that a write made on one
         * thread is seen by the others.
         */
        @Volatile
        var IS_DOWNLOADING = false
        /**
         * data must be Parcelable or the cast throws. type defaults to TYPE_DETAIL, which does not
         * start playback on open.
         */
        fun newIntent(context: Context, data: Any, type: String = TYPE_DETAIL): Intent {
            return Intent(context, AyahActivity::class.java).apply {
                putExtra(DATA, data as Parcelable)
                putExtra(TYPE, type)
            }
        }
    }

}
