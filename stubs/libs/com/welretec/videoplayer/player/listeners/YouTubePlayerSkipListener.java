// Stand-in for the app's YouTube player library (com.welretec.videoplayer, no artifact available): told when the
// player's Next or Previous button is tapped.
package com.welretec.videoplayer.player.listeners;

import androidx.annotation.NonNull;
import com.welretec.videoplayer.player.YouTubePlayer;

public abstract class YouTubePlayerSkipListener {

    public abstract void onNextVideo(@NonNull YouTubePlayer youTubePlayer);

    public abstract void onPreviousVideo(@NonNull YouTubePlayer youTubePlayer);
}
