// Stand-in for the app's YouTube player library (com.welretec.videoplayer, no artifact available).
package com.welretec.videoplayer.player.listeners;

import androidx.annotation.NonNull;
import com.welretec.videoplayer.player.YouTubePlayer;

public abstract class AbstractYouTubePlayerListener {

    /** Called once the view is attached to a window, or at once for a listener added after that. */
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
    }
}
