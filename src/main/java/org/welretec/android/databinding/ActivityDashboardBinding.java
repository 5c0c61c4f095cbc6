/*
 * Maps the activity_dashboard layout onto typed fields under a RelativeLayout root: a bottom bar,
 * a FrameLayout container, toolbar widgets and an included media player section. inflate builds
 * the view tree and hands its root to bind. bind finds each id in turn and, for media_player,
 * wraps the found view in its own LayoutMediaPlayerBinding so its inner views are reached through
 * mediaPlayer. Any id not found ends binding with a NullPointerException that names it.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.welretec.android.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the snake_case id bottom_bar. The field name is camelCase, while the lookup uses
   * the id as written in the layout.
   */
  @NonNull
  public final SmoothBottomBar bottomBar;

  /**
   * Kept as a plain View with no cast, so any view type under bottom_media_player is accepted.
   */
  @NonNull
  public final View bottomMediaPlayer;

  @NonNull
  public final ImageButton btnAddPlaylist;

  @NonNull
  public final ImageButton btnVideo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircleImageView cvPhotoProfile;

  @NonNull
  public final CardView cvToolBar;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Not a view but a nested binding built from the view with id media_player, so callers reach
   * that section's views as mediaPlayer's fields.
   */
  @NonNull
  public final LayoutMediaPlayerBinding mediaPlayer;

  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothBottomBar bottomBar, @NonNull View bottomMediaPlayer,
      @NonNull ImageButton btnAddPlaylist, @NonNull ImageButton btnVideo,
      @NonNull FrameLayout container, @NonNull CircleImageView cvPhotoProfile,
      @NonNull CardView cvToolBar, @NonNull ImageView ivLogo,
      @NonNull LayoutMediaPlayerBinding mediaPlayer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomMediaPlayer = bottomMediaPlayer;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnVideo = btnVideo;
    this.container = container;
    this.cvPhotoProfile = cvPhotoProfile;
    this.cvToolBar = cvToolBar;
    this.ivLogo = ivLogo;
    this.mediaPlayer = mediaPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, comes back for bind. Attaching
    // is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // pointing at the view that was missing.
    missingId: {
      id = R.id.bottom_bar;
      SmoothBottomBar bottomBar = (SmoothBottomBar) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_media_player;
      View bottomMediaPlayer = rootView.findViewById(id);
      if (bottomMediaPlayer == null) {
        break missingId;
      }

      id = R.id.btnAddPlaylist;
      ImageButton btnAddPlaylist = (ImageButton) rootView.findViewById(id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ImageButton btnVideo = (ImageButton) rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvPhotoProfile;
      CircleImageView cvPhotoProfile = (CircleImageView) rootView.findViewById(id);
      if (cvPhotoProfile == null) {
        break missingId;
      }

      id = R.id.cvToolBar;
      CardView cvToolBar = (CardView) rootView.findViewById(id);
      if (cvToolBar == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.media_player;
      View mediaPlayer = rootView.findViewById(id);
      if (mediaPlayer == null) {
        break missingId;
      }
      // Runs only after media_player itself was found. The view is bound through
      // LayoutMediaPlayerBinding.bind, so the nested fields come from that subtree.
      LayoutMediaPlayerBinding binding_mediaPlayer = LayoutMediaPlayerBinding.bind(mediaPlayer);

      return new ActivityDashboardBinding((RelativeLayout) rootView, bottomBar, bottomMediaPlayer,
          btnAddPlaylist, btnVideo, container, cvPhotoProfile, cvToolBar, ivLogo,
          binding_mediaPlayer);
    }
    // Example: if media_player is absent, the eight earlier lookups pass, id is R.id.media_player,
    // and the message ends in id/media_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
