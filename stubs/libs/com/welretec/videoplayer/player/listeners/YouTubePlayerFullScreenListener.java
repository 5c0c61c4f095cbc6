// Stand-in for the app's YouTube player library (com.welretec.videoplayer, no artifact available).
package com.welretec.videoplayer.player.listeners;

public interface YouTubePlayerFullScreenListener {

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
