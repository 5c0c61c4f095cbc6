package org.welretec.android.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.welretec.android.utils.sendBroadcastPlayerAction

/**
 * Receives the previous, play and next buttons of the audio notification and forwards each one
 * as the "broadcast_action" that MediaPlayerService and the open activity listen to.
 */
class NotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        intent.action?.let { context.sendBroadcastPlayerAction(it) }
    }
}
