/*
 * Builds and posts a single media-control notification for audio playback. init must run first: it
 * loads the large icon, obtains the notification manager and, on Android O and later, creates the
 * low-importance channel that createNotification posts to. Each createNotification call rebuilds
 * the whole notification from the current position and play state and posts it under one fixed id,
 * so it replaces the previous one. Its three buttons broadcast to NotificationActionReceiver, and
 * tapping the body opens AyahActivity for the given playlist.
 */
package org.welretec.android.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.welretec.android.R
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.services.NotificationActionReceiver
import org.welretec.android.ui.dashboard.ayah.AyahActivity

object NotificationUtils {
    private const val CHANNEL_ID = "Audio-Channel"

    /**
     * Lateinit, so createNotification throws if it runs before init has assigned it.
     */
    private lateinit var largeIcon: Bitmap
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private var notificationManager: NotificationManagerCompat? = null

    fun init(context: Context) {
        // Only the first call decodes the bitmap and creates the channel; later calls find the
        // manager set and return at once.
        if (notificationManager == null) {
            largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.png_landing_page_3)
            notificationManager = NotificationManagerCompat.from(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager?.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        context.applicationContext.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
        }
    }

    fun cancelAll() {
        // Does nothing until init has set the manager.
        notificationManager?.cancelAll()
    }

    fun createNotification(
        context: Context,
        player: Player,
        @DrawableRes playButton: Int,
        pos: Int,
        size: Int,
        ongoing: Boolean,
        playlist: Playlist,
        token: MediaSessionCompat.Token?
    ) {
        // The first item has no previous action, the last one no next action
        var pendingPrevious: PendingIntent? = null
        var drawablePrevious = 0
        // At pos 0 this slot keeps icon 0 and a null intent, but the action is still added below
        // so the button indices stay fixed.
        if (pos != 0) {
            val intentPrevious = Intent(context, NotificationActionReceiver::class.java).setAction("action_previous")
            // All three broadcasts share request code 0 and stay separate PendingIntents only
            // because their action strings differ; FLAG_UPDATE_CURRENT updates an existing one in
            // place.
            pendingPrevious = PendingIntent.getBroadcast(context, 0, intentPrevious, PendingIntent.FLAG_UPDATE_CURRENT)
            drawablePrevious = R.drawable.ic_previous_24
        }

        val intentPlay = Intent(context, NotificationActionReceiver::class.java).setAction("action_play")
        val pendingPlay = PendingIntent.getBroadcast(context, 0, intentPlay, PendingIntent.FLAG_UPDATE_CURRENT)

        var pendingNext: PendingIntent? = null
        var drawableNext = 0
        // With size 5, pos 4 is last and gets no next intent; with size 1, pos 0 leaves both
        // previous and next empty.
        if (pos != size - 1) {
            val intentNext = Intent(context, NotificationActionReceiver::class.java).setAction("action_next")
            pendingNext = PendingIntent.getBroadcast(context, 0, intentNext, PendingIntent.FLAG_UPDATE_CURRENT)
            drawableNext = R.drawable.ic_next_24
        }

        val ayahIntent = AyahActivity.newIntent(context.applicationContext, playlist, "detail")
        // Reuses an AyahActivity already on top of the task instead of stacking another copy.
        ayahIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val ayahPendingIntent =
            PendingIntent.getActivity(context, 1, ayahIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // The label matches the icon passed in: the pause icon is labelled Pause and any other
        // icon Play.
        val iconPlay = if (playButton == R.drawable.ic_pause_24) "Pause" else "Play"

        notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("QS. ${player.surah}")
            .setContentText("Ayat : ${player.ayah}")
            .setLargeIcon(largeIcon)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setContentIntent(ayahPendingIntent)
            .setOngoing(ongoing)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .addAction(drawablePrevious, "Previous", pendingPrevious)
            .addAction(playButton, iconPlay, pendingPlay)
            .addAction(drawableNext, "Next", pendingNext)

        // Without a token the actions show as plain buttons; with one, MediaStyle puts indices 0
        // to 2 in compact view, which relies on all three actions always being added.
        if (token != null) {
            notificationBuilder.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0, 1, 2)
                    .setMediaSession(token)
            )
        }
        // The fixed id 1 makes each call update the same notification rather than add a new one.
        notificationManager?.notify(1, notificationBuilder.build())
    }
}
