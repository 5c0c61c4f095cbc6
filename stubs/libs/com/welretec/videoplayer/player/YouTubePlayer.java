// Stand-in for the app's YouTube player library (com.welretec.videoplayer, no artifact available): the player a
// YouTubePlayerView hands to its listeners. Plain stand-in: nothing is streamed.
package com.welretec.videoplayer.player;

import androidx.annotation.NonNull;

public interface YouTubePlayer {

    void loadVideo(@NonNull String videoId, float startSeconds);

    void cueVideo(@NonNull String videoId, float startSeconds);
}
