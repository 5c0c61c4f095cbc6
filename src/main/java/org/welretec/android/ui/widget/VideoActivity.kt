/*
 * Plays a fixed list of YouTube video ids in an embedded player and opens a channel page from a
 * "more" button. The player view follows the activity lifecycle. Its ready callback loads the
 * video at the shared `index`, and its skip callbacks move `index` one step either way, or show a
 * toast at either end of the list. Fullscreen and picture-in-picture hide the "more" button while
 * they last. Back leaves fullscreen before it leaves the activity.
 */
package org.welretec.android.ui.widget

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.welretec.videoplayer.player.YouTubePlayer
import com.welretec.videoplayer.player.listeners.AbstractYouTubePlayerListener
import com.welretec.videoplayer.player.listeners.YouTubePlayerFullScreenListener
import com.welretec.videoplayer.player.listeners.YouTubePlayerSkipListener
import com.welretec.videoplayer.player.utils.YouTubePlayerUtils
import com.welretec.videoplayer.player.views.YouTubePlayerView
import org.welretec.android.R
import org.welretec.android.utils.toGone
import org.welretec.android.utils.toVisible
import org.welretec.android.utils.toast

class VideoActivity : AppCompatActivity() {

    /**
     * With one id here, `index` stays 0, so both skip directions only show the toast.
     */
    val videoIds = arrayOf("BfCP-VX6k2Y")
    /**
     * Position in `videoIds` read by the ready and skip listeners; the end checks keep it within 0
     * to size minus 1.
     */
    var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        findViewById<Button>(R.id.btnMore).setOnClickListener {
            val youTubePath = "http://www.youtube.com/"
            val youTubeChannelPath = "${youTubePath}channel/UCexampleChannelId000000"
            try {
                // The YouTube app first; without it the browser below opens the channel.
                val appIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(youTubeChannelPath)).setPackage("com.google.android.youtube")
                startActivity(appIntent)
            } catch (ex: java.lang.Exception) {
                // Without a package set, the system picks any app that can view the link, such as
                // a browser.
                val webIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(youTubeChannelPath))
                startActivity(webIntent)
            }
        }

        findViewById<YouTubePlayerView>(R.id.youTubePlayerView).let {
            // Registered as an observer, the player view receives the activity's lifecycle events.
            lifecycle.addObserver(it)
            it.addPlayerSkipListener(object : YouTubePlayerSkipListener() {
                override fun onNextVideo(youTubePlayer: YouTubePlayer) {
                    // The check runs before the increment, so `++index` never passes the last id;
                    // for example, with size 1 and index 0 it only shows the toast.
                    if (index == videoIds.size - 1) {
                        toast(getString(R.string.msg_no_more_videos))
                    } else {
                        YouTubePlayerUtils.loadOrCueVideo(
                            youTubePlayer,
                            lifecycle,
                            videoIds[++index],
                            0f
                        )
                    }
                }

                override fun onPreviousVideo(youTubePlayer: YouTubePlayer) {
                    // At index 0, `--index` would go below zero, so the first video shows the same
                    // toast instead.
                    if (index == 0) {
                        toast(getString(R.string.msg_no_more_videos))
                    } else {
                        YouTubePlayerUtils.loadOrCueVideo(
                            youTubePlayer,
                            lifecycle,
                            videoIds[--index],
                            0f
                        )
                    }
                }
            })
            it.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Starts the current video at 0 seconds as soon as the player is ready.
                    YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, lifecycle, videoIds[index], 0f)
                }
            })
            it.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    findViewById<Button>(R.id.btnMore).toGone()
                }

                override fun onYouTubePlayerExitFullScreen() {
                    findViewById<Button>(R.id.btnMore).toVisible()
                }
            })
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The button is hidden in the small picture-in-picture window and comes back when the
        // activity returns to full size.
        if (isInPictureInPictureMode) {
            findViewById<Button>(R.id.btnMore).toGone()
        } else {
            findViewById<Button>(R.id.btnMore).toVisible()
        }
    }

    override fun onBackPressed() {
        // While fullscreen, back only leaves fullscreen and the activity stays open.
        if (findViewById<YouTubePlayerView>(R.id.youTubePlayerView).isFullScreen()) {
            findViewById<YouTubePlayerView>(R.id.youTubePlayerView).exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }
}
