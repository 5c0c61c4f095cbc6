// Stand-in for the app's YouTube player library (com.welretec.videoplayer, no artifact available): plain stand-in
// that streams nothing. A black panel shows the video id it was given and whether it is playing, cued or paused
// (paused when the observed lifecycle stops), with Previous, Full screen and Next buttons along the bottom. The
// player listeners hear onReady once the view is attached to a window; the skip buttons call the skip listeners;
// the full-screen button toggles a flag and tells the full-screen listeners (the layout itself does not change).
package com.welretec.videoplayer.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.welretec.videoplayer.player.YouTubePlayer;
import com.welretec.videoplayer.player.listeners.AbstractYouTubePlayerListener;
import com.welretec.videoplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.welretec.videoplayer.player.listeners.YouTubePlayerSkipListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a line of text in place of a video: the single YouTubePlayer it owns ignores the start
 * time and only writes the id with "playing" or "cued", and onStop, which runs only after a caller
 * adds the view to a lifecycle as an observer, relabels the last shown id "paused". The ready flag
 * is set before onReady goes out over a copy of the list, so a listener added during onReady hears
 * onReady once, from addYouTubePlayerListener. exitFullScreen does nothing unless the flag is set.
 */
public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {

    private final List<AbstractYouTubePlayerListener> playerListeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final List<YouTubePlayerSkipListener> skipListeners = new ArrayList<>();
    private final TextView screen;
    private final Button fullScreenButton;
    private String videoId;
    private boolean ready;
    private boolean fullScreen;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(@NonNull String videoId, float startSeconds) {
            show(videoId, "playing");
        }

        @Override
        public void cueVideo(@NonNull String videoId, float startSeconds) {
            show(videoId, "cued");
        }
    };

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout controls = new LinearLayout(context);
        controls.addView(button("Previous", v -> {
            for (YouTubePlayerSkipListener listener : skipListeners) listener.onPreviousVideo(player);
        }));
        fullScreenButton = button("Full screen", v -> {
            if (fullScreen) exitFullScreen();
            else enterFullScreen();
        });
        controls.addView(fullScreenButton);
        controls.addView(button("Next", v -> {
            for (YouTubePlayerSkipListener listener : skipListeners) listener.onNextVideo(player);
        }));
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void addYouTubePlayerListener(@NonNull AbstractYouTubePlayerListener listener) {
        playerListeners.add(listener);
        if (ready) listener.onReady(player);
    }

    public void addFullScreenListener(@NonNull YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public void addPlayerSkipListener(@NonNull YouTubePlayerSkipListener listener) {
        skipListeners.add(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void exitFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        fullScreenButton.setText("Full screen");
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) listener.onYouTubePlayerExitFullScreen();
    }

    private void enterFullScreen() {
        fullScreen = true;
        fullScreenButton.setText("Exit full screen");
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) listener.onYouTubePlayerEnterFullScreen();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ready) return;
        ready = true;
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(playerListeners)) listener.onReady(player);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (videoId != null) show(videoId, "paused");
    }

    private void show(String videoId, String state) {
        this.videoId = videoId;
        screen.setText("Video " + videoId + " (" + state + ")");
    }

    private Button button(String text, View.OnClickListener onClick) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
