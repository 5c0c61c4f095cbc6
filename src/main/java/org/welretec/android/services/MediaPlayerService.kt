/*
 * Plays a list of recitation tracks as an Android service, putting a bundled basmallah clip before
 * a surah's first ayah and playing each ayah playlist.repetition times. onStartCommand reads the
 * list and playlist from intent extras and calls initMediaPlayer, which resets the one MediaPlayer
 * and prepares it asynchronously. onPrepared then starts playback, and onCompletion picks the next
 * clip. Media buttons, a non-exported broadcast receiver, call-state changes and audio focus
 * changes all route into onTrackPlay, onTrackPause, onTrackNext and onTrackPrevious. Those share
 * BaseActivity.IS_PLAYING, broadcast the state through sendState and refresh the notification;
 * onStartCommand must run first, since players and playlist are lateinit.
 */
package org.welretec.android.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.KeyEvent

import androidx.core.content.ContextCompat

import org.welretec.android.R
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.BaseActivity
import org.welretec.android.utils.BuildVersionUtil
import org.welretec.android.utils.FileUtil
import org.welretec.android.utils.NotificationUtils
import org.welretec.android.utils.listener.Playable
import org.welretec.android.utils.logDebug
import org.welretec.android.utils.sendBroadcastPlayerState

class MediaPlayerService : Service(), MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, Playable,
    AudioManager.OnAudioFocusChangeListener {
    /**
     * One player is reused for every clip; initMediaPlayer calls reset() on it before each new
     * data source.
     */
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    /**
     * Position in players of the current ayah; sendState and the notification report it too.
     */
    private var mIndex = 0
    private lateinit var players: List<Player>
    private var currentSurah = ""
    private var basmallahPlayed = false
    var playerId = 0
    private var finish = false
    /**
     * mRepetition is how many times each ayah plays; currentRepetition counts the plays so far and
     * is set back to 1 by initMediaPlayer.
     */
    private var mRepetition = 0
    private var currentRepetition = 1
    /**
     * Playback position saved by pauseMedia, where resumeMedia seeks to.
     */
    private var mCurrentLength = 0

    private var telephonyManager: TelephonyManager? = null

    private var phoneStateListener: PhoneStateListener? = null
    /**
     * isPause marks a pause the user asked for, and isFocusLoss a pause caused by focus loss or a
     * call; automatic resume needs isFocusLoss true and isPause false.
     */
    private var isPause = false
    private var isFocusLoss = false

    /**
     * Null unless BuildVersionUtil.is24() is true; play() overwrites speed and pitch on this one
     * object each time.
     */
    private val playerParams: PlaybackParams? by lazy {
        if (BuildVersionUtil.is24())
            PlaybackParams()
        else
            null
    }
    private val prefs = PreferenceProvider(this)
    /**
     * Both start at 1.0, are replaced by stored preferences when those are non-zero, and are
     * changed by ACTION_SPEED and ACTION_PITCH broadcasts.
     */
    private var mSpeed = 1.0f
    private var mPitch = 1.0f
    private lateinit var playlist: Playlist

    /**
     * Last state passed to sendState, replayed by sendCurrentState.
     */
    private var mState = STATE_FINISH
    private var audioManager: AudioManager? = null
    private var audioFocusRequest: AudioFocusRequest? = null

    companion object {
        const val ACTION_NAME = "action_name"
        const val ACTION_PLAY = "action_play"
        const val ACTION_PLAY_NEW = "action_play_new"
        const val ACTION_NEXT = "action_next"
        const val ACTION_SPEED = "action_speed"
        const val ACTION_PITCH = "action_pitch"
        const val ACTION_PREVIOUS = "action_previous"
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_PITCH = "extra_pitch"
        const val EXTRA_SPEED = "extra_speed"
        const val EXTRA_SIZE = "extra_size"

        const val BROADCAST_ACTION = "broadcast_action"
        const val BROADCAST_STATE = "broadcast_state"
        const val STATE_NAME = "state_name"
        const val STATE_PLAY = "state_play"
        const val STATE_PAUSE = "state_pause"
        const val STATE_FINISH = "state_finish"
        const val STATE_STOP = "state_stop"
        private const val TAG = "MediaPlayerService"
        /**
         * Held in the companion object, so it is shared across instances; onCreate creates it and
         * onDestroy releases it.
         */
        private var mediaSession: MediaSessionCompat? = null
    }

    /**
     * Each bind returns a new LocalBinder, which hands clients this instance so they can call
     * jumpTo, sendCurrentState and stopMediaService.
     */
    override fun onBind(intent: Intent): IBinder {
        return LocalBinder()
    }

    /**
     * NotificationUtils.init runs before anything can build a notification. Because the receiver
     * is RECEIVER_NOT_EXPORTED, only this app's BROADCAST_ACTION intents reach it.
     */
    override fun onCreate() {
        super.onCreate()
        NotificationUtils.init(this)
        initAudioFocus()
        configureMediaSession()
        ContextCompat.registerReceiver(
            this,
            receiverAction,
            IntentFilter(BROADCAST_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        callStateListener()
    }

    private fun configureMediaSession() {
        // Create a MediaSessionCompat
        mediaSession = MediaSessionCompat(this, TAG)
        // Enable callbacks from MediaButtons and TransportControls
        mediaSession?.isActive = true
        mediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                logDebug(TAG, "onMediaButtonEvent Received Intent : $mediaButtonEvent")
                val keyEvent: KeyEvent? =
                    mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
                // Only ACTION_DOWN is handled, so the ACTION_UP of the same press does not act a
                // second time.
                if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    when (keyEvent.keyCode) {
                        KeyEvent.KEYCODE_MEDIA_NEXT -> {
                            onTrackNext()
                        }
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                            onTrackPrevious()
                        }
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                            onTrackPause()
                        }
                        KeyEvent.KEYCODE_MEDIA_PLAY -> {
                            onTrackPlay()
                        }
                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                            // Play/pause toggles on the process-wide IS_PLAYING flag, not on the
                            // MediaPlayer state.
                            if (BaseActivity.IS_PLAYING) onTrackPause() else onTrackPlay()
                        }
                    }
                    logDebug(
                        TAG,
                        "onMediaButtonEvent Received command: ${keyEvent.keyCode}"
                    )
                }
                // The base class can still route the key to the transport callbacks below, which
                // only log and call super, so each press acts once.
                return super.onMediaButtonEvent(mediaButtonEvent)
            }

            override fun onSkipToNext() {
                logDebug(TAG, "onSkipToNext called (media button pressed)")
                super.onSkipToNext()
            }

            override fun onSkipToPrevious() {
                logDebug(TAG, "onSkipToPrevious called (media button pressed)")
                super.onSkipToPrevious()
            }

            override fun onPause() {
                logDebug(TAG, "onPause called (media button pressed)")
                super.onPause()
            }

            override fun onPlay() {
                logDebug(TAG, "onPlay called (media button pressed)")
                super.onPlay()
            }

            override fun onStop() {
                logDebug(TAG, "onStop called (media button pressed)")
                super.onStop()
            }
        })
    }

    private fun callStateListener() {
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Pause on incoming or active calls, resume when the call ends
        phoneStateListener = object : PhoneStateListener() {
            // isFocusLoss is set before onTrackPause so that isPause stays false and the IDLE
            // branch can resume. An IDLE report with no earlier loss does nothing, because
            // isFocusLoss is false.
            override fun onCallStateChanged(state: Int, incomingNumber: String) {
                when (state) {
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        isFocusLoss = true
                        onTrackPause()
                    }
                    TelephonyManager.CALL_STATE_RINGING -> {
                        isFocusLoss = true
                        onTrackPause()
                    }
                    TelephonyManager.CALL_STATE_IDLE -> {
                        if (isFocusLoss && !isPause) {
                            onTrackPlay()
                        }
                    }
                }
            }
        }
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * On API 28 and later one AudioFocusRequest is built here and reused by requestAudioFocus and
     * removeAudioFocus. Older versions use the legacy calls with this service as listener and
     * never build a request.
     */
    private fun initAudioFocus() {
        audioManager = ContextCompat.getSystemService(this, AudioManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).run {
                    setAudioAttributes(AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        build()
                    })
                    setFocusGain(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    // A delayed grant later arrives as AUDIOFOCUS_GAIN in onAudioFocusChange. With
                    // pause-when-ducked, the system reports CAN_DUCK to the listener instead of
                    // lowering volume, and that pauses here.
                    setAcceptsDelayedFocusGain(true)
                    setWillPauseWhenDucked(true)
                    setForceDucking(false)
                    setOnAudioFocusChangeListener(this@MediaPlayerService)
                    build()
                }
        }
    }

    /**
     * Called before every start and resume. Its result is ignored, so playback goes ahead whether
     * or not focus was granted.
     */
    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            audioFocusRequest?.let { audioManager?.requestAudioFocus(it) }
        } else {
            audioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    private fun removeAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        } else {
            audioManager?.abandonAudioFocus(this)
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // All three kinds of loss pause, including the one that allows ducking.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                isFocusLoss = true
                onTrackPause()
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // If the user paused and focus is then lost and regained, isPause is true and
                // playback stays paused.
                if (isFocusLoss && !isPause) {
                    onTrackPlay()
                }
            }
        }
    }

    /**
     * Any start resets mIndex to 0 and reloads the list, which replaces whatever was playing.
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        intent.extras?.let {
            playerId = it.getInt("player_id", 0)
            players = it.getParcelableArrayList<Player>("extra_list_player") as List<Player>
            playlist = it.getParcelable("play_list") ?: Playlist()
            // When the playlist begins at surah 1 and the first entry is ayah "1", this starts
            // true, so the bundled basmallah clip is skipped.
            basmallahPlayed = playlist.beginSurah == 1 && players[0].ayah == "1"
        }
        mRepetition = playlist.repetition
        mIndex = 0
        // A stored 0.0 counts as unset and keeps the earlier pitch or speed.
        prefs.getFloat("sb_pitch").let {
            if (it != 0.0f) {
                mPitch = it
            }
        }
        prefs.getFloat("sb_speed").let {
            if (it != 0.0f) {
                mSpeed = it
            }
        }
        initMediaPlayer(mIndex)
        return START_NOT_STICKY
    }

    /**
     * Resets the saved position and the repetition counter, so every clip starts from the
     * beginning at its first repetition. Any failure while setting the source stops the whole
     * service.
     */
    private fun initMediaPlayer(index: Int) {
        mCurrentLength = 0
        currentRepetition = 1
        with(mediaPlayer) {
            setOnCompletionListener(this@MediaPlayerService)
            setOnPreparedListener(this@MediaPlayerService)
            reset()
            setVolume(1f, 1f)
            try {
                // A change of surah resets basmallahPlayed so the clip comes before that surah's
                // first ayah. This is skipped when the playlist starts at surah 1 with ayah "1",
                // and currentSurah is then never updated.
                if (currentSurah != players[index].surah && (playlist.beginSurah != 1 || players[0].ayah != "1")) {
                    basmallahPlayed = false
                    currentSurah = players[index].surah
                }
                // basmallahPlayed false means the bundled basmallah clip plays next at this index;
                // true means the ayah file at players[index] plays.
                if (basmallahPlayed) {
                    val path = FileUtil(applicationContext).getAudioFile(
                        players[index].file, false
                    ).absolutePath
                    setDataSource(path)
                    logDebug(TAG, "Play audio at: $index, audio: $path")
                } else {
                    val uri = Uri.parse("android.resource://${packageName}/${R.raw.basmallah}")
                    setDataSource(applicationContext, uri)
                }
                // Playback does not start here; onPrepared calls playMedia once preparation ends.
                prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                stopSelf()
            }
        }
    }

    /**
     * Does nothing if the player is already playing. Otherwise it sets IS_PLAYING, broadcasts
     * STATE_PLAY and shows the pause button before starting.
     */
    private fun playMedia() {
        if (!mediaPlayer.isPlaying) {
            BaseActivity.IS_PLAYING = true
            sendState(STATE_PLAY)
            createNotification(players[mIndex], R.drawable.ic_pause_24, mIndex)

            // Using pitch and speed setting
            play()
        }
    }

    /**
     * Only acts while playing; the notification switches to a play button and can be dismissed.
     */
    private fun stopMedia() {
        if (mediaPlayer.isPlaying) {
            BaseActivity.IS_PLAYING = false
            createNotification(players[mIndex], R.drawable.ic_play_24, mIndex, false)
            mediaPlayer.stop()
        }
    }

    private fun pauseMedia() {
        mediaPlayer.pause()
        mCurrentLength = mediaPlayer.currentPosition
    }

    /**
     * Seeks back to the position saved by pauseMedia. This is 0 after initMediaPlayer. Playing
     * through play() applies a speed or pitch chosen while paused.
     */
    private fun resumeMedia() {
        requestAudioFocus()
        mediaPlayer.seekTo(mCurrentLength)
        play()
    }

    /**
     * Setting basmallahPlayed to true plays the ayah file directly. If index is in a different
     * surah from currentSurah, initMediaPlayer sets it back to false, so the basmallah still plays
     * first.
     */
    fun jumpTo(index: Int) {
        basmallahPlayed = true
        mIndex = index
        initMediaPlayer(index)
    }

    fun sendCurrentState() {
        sendState(mState)
    }

    /**
     * Stops playback and clears notifications, but the service itself keeps running.
     */
    fun stopMediaService() {
        stopMedia()
        playerId = -1
        NotificationUtils.cancelAll()
    }

    /**
     * Defaults take the current fields, so a call naming only speed keeps the stored pitch. On the
     * API 24 path no start() is called; setting non-zero-speed playback params starts or continues
     * playback. If that throws, start() plays at normal speed and pitch.
     */
    private fun play(speed: Float = mSpeed, pitch: Float = mPitch) {
        requestAudioFocus()
        if (BuildVersionUtil.is24()) {
            try {
                playerParams?.run {
                    setSpeed(speed)
                    setPitch(pitch)
                    mediaPlayer.playbackParams = this
                }
            } catch (e: Exception) {
                mediaPlayer.start()
                e.printStackTrace()
            }
        } else {
            mediaPlayer.start()
        }
    }

    /**
     * Example with 3 ayahs and repetition 2: ayah 0 ends with currentRepetition 1, which becomes
     * 2, and play() restarts it. The next completion loads index 1, with the counter reset to 1.
     * After the second play of index 2, mIndex goes back to 0, so the list loops. When the
     * basmallah clip ends, the same index is reloaded for its ayah. Nothing happens if IS_PLAYING
     * is false.
     */
    override fun onCompletion(mp: MediaPlayer) {
        if (BaseActivity.IS_PLAYING) {
            if (basmallahPlayed) {
                if (mIndex == players.size - 1 && currentRepetition == mRepetition) {
                    mIndex = 0
                    initMediaPlayer(mIndex)
                } else {
                    if (currentRepetition < mRepetition) {
                        ++currentRepetition
                        play()
                    } else {
                        initMediaPlayer(++mIndex)
                    }
                }
            } else {
                basmallahPlayed = true
                initMediaPlayer(mIndex)
            }
        }
    }

    /**
     * Every prepared clip starts playing at once, including after jumpTo, next and previous.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        playMedia()
    }

    /**
     * ongoing false lets a paused or stopped notification be swiped away.
     */
    private fun createNotification(
        player: Player,
        playButton: Int,
        pos: Int,
        ongoing: Boolean = true
    ) {
        NotificationUtils.createNotification(
            this, player, playButton, pos, players.size,
            ongoing, playlist, mediaSession?.sessionToken
        )
    }

    /**
     * Only acts while playing and does nothing at index 0. basmallahPlayed is left as it is, so
     * the earlier ayah plays directly unless its surah differs.
     */
    override fun onTrackPrevious() {
        if (BaseActivity.IS_PLAYING) {
            if (mIndex == 0) return
            --mIndex
            initMediaPlayer(mIndex)
        }
    }

    /**
     * Clears both pause flags, so later focus or call events start fresh, then resumes from the
     * saved position.
     */
    override fun onTrackPlay() {
        isPause = false
        isFocusLoss = false
        BaseActivity.IS_PLAYING = true
        sendState(STATE_PLAY)
        createNotification(players[mIndex], R.drawable.ic_pause_24, mIndex)
        if (finish) initMediaPlayer(mIndex) else resumeMedia()
    }

    /**
     * Focus and call handlers set isFocusLoss first, so their pauses leave isPause false and can
     * resume on their own. A user pause sets isPause and blocks that.
     */
    override fun onTrackPause() {
        if (!isFocusLoss) {
            isPause = true
        }
        BaseActivity.IS_PLAYING = false
        sendState(STATE_PAUSE)
        pauseMedia()
        createNotification(players[mIndex], R.drawable.ic_play_24, mIndex, false)
    }

    /**
     * Does nothing at the last index. While the basmallah clip is playing, next skips to the ayah
     * at the same index; otherwise it moves to the following ayah.
     */
    override fun onTrackNext() {
        if (BaseActivity.IS_PLAYING) {
            if (mIndex == players.size - 1) return
            if (!basmallahPlayed) {
                basmallahPlayed = true
            } else {
                ++mIndex
            }
            initMediaPlayer(mIndex)
        }
    }

    /**
     * The command is read from the ACTION_NAME extra.
     */
    private val receiverAction: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras?.getString(ACTION_NAME)?.let {
                when (it) {
                    ACTION_PLAY -> {
                        if (BaseActivity.IS_PLAYING) onTrackPause() else onTrackPlay()
                    }
                    ACTION_PREVIOUS -> onTrackPrevious()
                    ACTION_NEXT -> onTrackNext()
                    // The broadcast intent itself goes to onStartCommand, so it must carry the
                    // same extras a start intent does.
                    ACTION_PLAY_NEW -> onStartCommand(intent, 0, 0)
                    // While paused the value is only kept; resumeMedia applies it.
                    ACTION_PITCH -> {
                        mPitch = intent.getFloatExtra(EXTRA_PITCH, 1.0f)
                        if (BaseActivity.IS_PLAYING) play(pitch = mPitch)
                    }
                    ACTION_SPEED -> {
                        mSpeed = intent.getFloatExtra(EXTRA_SPEED, 1.0f)
                        if (BaseActivity.IS_PLAYING) play(speed = mSpeed)
                    }
                }
            }
        }
    }

    /**
     * Records the state for sendCurrentState, then broadcasts it along with index, list size,
     * playlist, speed, pitch and the full list.
     */
    private fun sendState(state: String) {
        mState = state
        sendBroadcastPlayerState(
            state,
            mIndex,
            players.size,
            playlist,
            mSpeed,
            mPitch,
            players
        )
    }

    /**
     * An exception in any teardown step skips the steps after it, but the finally block still
     * clears IS_PLAYING and every notification.
     */
    override fun onDestroy() {
        try {
            stopMedia()
            removeAudioFocus()
            sendState(STATE_STOP)
            unregisterReceiver(receiverAction)
            phoneStateListener?.let { telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE) }
            mediaPlayer.reset()
            mediaPlayer.release()
            mediaSession?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            BaseActivity.IS_PLAYING = false
            NotificationUtils.cancelAll()
        }
        super.onDestroy()
    }

    /**
     * Lets bound clients in the same process call the service directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): MediaPlayerService = this@MediaPlayerService
    }

    /**
     * Removing the app's task clears notifications; the service itself is not stopped here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        NotificationUtils.cancelAll()
        super.onTaskRemoved(rootIntent)
    }
}
