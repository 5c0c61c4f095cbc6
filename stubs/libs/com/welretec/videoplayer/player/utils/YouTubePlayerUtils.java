// Stand-in for the app's YouTube player library (com.welretec.videoplayer, no artifact available).
package com.welretec.videoplayer.player.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import com.welretec.videoplayer.player.YouTubePlayer;

public final class YouTubePlayerUtils {

    private YouTubePlayerUtils() {
    }

    /** Plays the video when the lifecycle is resumed, otherwise only cues it. */
    public static void loadOrCueVideo(@NonNull YouTubePlayer youTubePlayer, @NonNull Lifecycle lifecycle,
            @NonNull String videoId, float startSeconds) {
        if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(videoId, startSeconds);
        } else {
            youTubePlayer.cueVideo(videoId, startSeconds);
        }
    }
}
