/*
 * Wraps the mushaf fragment layout, whose FrameLayout root holds a single PhotoView from the
 * PhotoView library. inflate builds the view tree and hands it to bind, which looks up that one
 * view by id and throws NullPointerException naming the id if it is absent.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import org.welretec.android.R;

public final class FragmentMushafBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivMushaf;

  private FragmentMushafBinding(@NonNull FrameLayout rootView, @NonNull PhotoView ivMushaf) {
    this.rootView = rootView;
    this.ivMushaf = ivMushaf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMushafBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMushafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mushaf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMushafBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMushaf;
      PhotoView ivMushaf = rootView.findViewById(id);
      if (ivMushaf == null) {
        break missingId;
      }

      return new FragmentMushafBinding((FrameLayout) rootView, ivMushaf);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
