/*
 * Holds typed references to the media player layout: a play button, a disc image, a LinearLayout
 * and three text views under a RelativeLayout root. inflate builds the tree from the layout
 * resource and calls bind, which finds the six children by id in field order and returns an
 * immutable holder. If any lookup returns null, bind stops there and throws NullPointerException
 * with that id's resource name, and the later views are not looked up.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.welretec.android.R;

public final class LayoutMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageView ivDisc;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleSurah;

  @NonNull
  public final TextView tvTitleSurahId;

  private LayoutMediaPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnPlay,
      @NonNull ImageView ivDisc, @NonNull LinearLayout linRight, @NonNull TextView tvStatus,
      @NonNull TextView tvTitleSurah, @NonNull TextView tvTitleSurahId) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivDisc = ivDisc;
    this.linRight = linRight;
    this.tvStatus = tvStatus;
    this.tvTitleSurah = tvTitleSurah;
    this.tvTitleSurahId = tvTitleSurahId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the new view, so
    // false is passed and attaching is done below. parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six checks one exit path: break skips the return and falls
    // through to the exception, with id left at the failed lookup.
    missingId: {
      id = R.id.btnPlay;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivDisc;
      ImageView ivDisc = rootView.findViewById(id);
      if (ivDisc == null) {
        break missingId;
      }

      id = R.id.linRight;
      LinearLayout linRight = rootView.findViewById(id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleSurah;
      TextView tvTitleSurah = rootView.findViewById(id);
      if (tvTitleSurah == null) {
        break missingId;
      }

      id = R.id.tvTitleSurahId;
      TextView tvTitleSurahId = rootView.findViewById(id);
      if (tvTitleSurahId == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new LayoutMediaPlayerBinding((RelativeLayout) rootView, btnPlay, ivDisc, linRight,
          tvStatus, tvTitleSurah, tvTitleSurahId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
