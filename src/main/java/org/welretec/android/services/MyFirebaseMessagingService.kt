/*
 * Turns incoming push messages into an audio clean-up plus a notification, and stores refreshed
 * push tokens in preferences. The message's "file" data value is split on '-', and the surah and
 * ayah range taken from it drive both the notification text and deleteAudio, which builds one name
 * per ayah and hands the list to FileUtil. Tapping the notification restarts the app at
 * SplashActivity in a fresh task.
 */
package org.welretec.android.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale
import java.util.Random

import javax.inject.Inject

import kotlinx.coroutines.Job

import org.welretec.android.R
import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.ui.SplashActivity
import org.welretec.android.utils.Coroutines
import org.welretec.android.utils.FileUtil
import org.welretec.android.utils.logDebug

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject lateinit var locale: Locale
    @Inject lateinit var prefs: PreferenceProvider

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        logDebug("MyFirebaseMessagingService", "onMessageReceived: $remoteMessage")
        sendNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        logDebug("MyFirebaseMessagingService", "onNewToken")
        // Stored under the "firebase_token" key of PreferenceProvider.
        prefs.put("firebase_token", token)
    }

    private fun sendNotification(message: RemoteMessage) {
        // A missing or empty "file" value ends processing, with no deletion and no notification.
        val file = message.data["file"]?.let {
            if (it.isNotEmpty()) it else null
        } ?: return

        // parts separated by '-': [1] surah, [4] first ayah, [5] last ayah
        val fileArray = file.split("-")

        try {
            // Fewer than six parts throws IndexOutOfBoundsException, which the catch below
            // swallows, so nothing is posted.
            val idSurah = fileArray[1]
            val displayNumberRangeStart = fileArray[4]
            val displayNumberRangeEnd = fileArray[5]

            // Starts the deletion and takes its Job without waiting, so the notification is built
            // whether or not the files are already gone.
            deleteAudio(idSurah, displayNumberRangeStart, displayNumberRangeEnd)

            // Used both as the notification id and the PendingIntent request code, so each message
            // gets its own notification and its own intent unless two draws collide.
            val notificationId = generateRandom()
            val bodyText = "Surat ke-$idSurah, ayat ke $displayNumberRangeStart s/d $displayNumberRangeEnd"
            val channel: String = getString(R.string.default_web_client_id)

            val intent: Intent = Intent(this, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // CLEAR_TASK together with NEW_TASK removes any existing task of the app before
                // SplashActivity starts.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val pending = PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(0)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(true)
                .setContentTitle("Bismillah, Update Audio Playlist")
                .setContentText(bodyText)
                .setContentIntent(pending)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            // If no NotificationManager is returned, the notification is skipped without any
            // error.
            val manager: NotificationManager? = ContextCompat.getSystemService(
                this,
                NotificationManager::class.java
            )

            if (manager != null) {

                // From API 26 a notification only appears on a registered channel, so the channel
                // is created, or re-registered under the same id, before notify.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channelName = getString(R.string.app_name)

                    val notificationChannel = NotificationChannel(
                        channel,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )

                    val attributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()

                    notificationChannel.enableLights(true)
                    notificationChannel.lightColor = Color.MAGENTA
                    // Keeps the channel's current sound and only attaches notification-usage audio
                    // attributes.
                    notificationChannel.setSound(notificationChannel.sound, attributes)

                    builder.setChannelId(channel)
                    manager.createNotificationChannel(notificationChannel)

                }

                manager.notify(notificationId, builder.build())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun generateRandom(): Int {
        // nextInt(8999) yields 0..8998, so ids fall in 1000..9998.
        return Random().nextInt(8999) + 1000
    }

    private fun deleteAudio(
        surah: String,
        displayNumberRangeStart: String,
        displayNumberRangeEnd: String
    ): Job = Coroutines.io {
        try {
            val filePaths = mutableListOf<String>()
            // Both bounds are inclusive. With surah "2", start "5" and end "7", the list is
            // "002-005", "002-006", "002-007". A start above the end gives an empty list, and a
            // non-numeric bound throws NumberFormatException, which is caught below.
            for (i in displayNumberRangeStart.toInt()..displayNumberRangeEnd.toInt()) {
                val file = surah.padStart(
                    3,
                    '0'
                ) + "-" + i.toString().padStart(3, '0')

                filePaths.add(file)
            }

            val fileUtil = FileUtil(applicationContext)
            fileUtil.deleteAudios(filePaths)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
