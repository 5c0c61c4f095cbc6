/*
 * Base for activities that control a MediaPlayerService: it applies a chosen locale at
 * construction, binds to the service on resume when it is already running, and turns "action_name"
 * broadcasts into Playable callbacks. Binding state, the service reference, the playing flag and
 * the locale live in the companion, so every instance reads and writes the same values.
 */
package org.welretec.android.ui

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.IBinder
import android.util.Log
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

import org.welretec.android.services.MediaPlayerService
import org.welretec.android.utils.listener.Playable

private const val TAG: String = "BaseActivity"

open class BaseActivity : AppCompatActivity(), Playable {

    companion object {
        @JvmStatic
        var PLAYER_SERVICE: MediaPlayerService? = null
        var SERVICE_BOUND: Boolean = false

        @Volatile
        var IS_PLAYING: Boolean = false

        /**
         * Must be assigned before any BaseActivity is constructed; otherwise the init block throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dLocale: Locale

    }

    var serviceConnection: ServiceConnection

    init {
        // Runs in the constructor because ContextThemeWrapper refuses an override configuration
        // once its resources exist.
        updateConfig(this)

        serviceConnection = object : ServiceConnection {

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val binder = service as MediaPlayerService.LocalBinder
                SERVICE_BOUND = true
                PLAYER_SERVICE = binder.getService()
            }

            // Leaves SERVICE_BOUND and PLAYER_SERVICE as they were and only writes a log line.
            override fun onServiceDisconnected(name: ComponentName) {
                Log.d(TAG, "onServiceDisconnected")
            }

        }
    }

    private fun updateConfig(wrapper: ContextThemeWrapper) {
        // When dLocale equals Locale(""), neither the default locale nor the configuration is
        // changed.
        if (dLocale == Locale(""))
            return

        Locale.setDefault(dLocale)
        val configuration = Configuration()
        configuration.setLocale(dLocale)
        wrapper.applyOverrideConfiguration(configuration)
    }

    val broadcastAction = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            val extras = intent.extras
            if (extras != null) {
                when (extras.getString("action_name")) {
                    "action_play" -> {
                        // action_play toggles: it pauses when IS_PLAYING is true and plays
                        // otherwise. A missing or unknown action does nothing.
                        if (IS_PLAYING) {
                            onTrackPause()
                        } else {
                            onTrackPlay()
                        }
                    }
                    "action_next" -> {
                        onTrackNext()
                    }
                    "action_previous" -> {
                        onTrackPrevious()
                    }
                }
            }

        }
    }

    /**
     * Check if service is running
     */
    fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches by fully qualified class name against every service the ActivityManager
            // reports.
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    override fun onResume() {

        if (isMyServiceRunning(MediaPlayerService::class.java)) {
            // Binds only to a service that is already running, and does so on every resume.
            bindService(
                Intent(this, MediaPlayerService::class.java),
                serviceConnection,
                BIND_AUTO_CREATE
            )
        }

        super.onResume()
    }

    override fun onDestroy() {
        try {
            // SERVICE_BOUND is shared and not reset here, so it may be true from another
            // instance's binding. Exceptions from unbindService are caught and printed.
            if (SERVICE_BOUND) {
                if (isMyServiceRunning(MediaPlayerService::class.java)) {
                    unbindService(serviceConnection)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    /**
     * These Playable callbacks only log here. Subclasses override them to act on the broadcasts.
     */
    override fun onTrackPrevious() {
        Log.d(TAG, "onTrackPrevious")
    }

    override fun onTrackPlay() {
        Log.d(TAG, "onTrackPlay")
    }

    override fun onTrackPause() {
        Log.d(TAG, "onTrackPause")
    }

    override fun onTrackNext() {
        Log.d(TAG, "onTrackNext")
    }
}
