/*
 * Binds the activity_landing layout, whose root element is itself the only bound view, a
 * CarouselView from a third-party library. inflate builds the tree and passes its root to bind,
 * which performs no id lookup.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synnapps.carouselview.CarouselView;

import org.welretec.android.R;

public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final CarouselView rootView;

  @NonNull
  public final CarouselView cvLanding;

  private ActivityLandingBinding(@NonNull CarouselView rootView, @NonNull CarouselView cvLanding) {
    this.rootView = rootView;
    this.cvLanding = cvLanding;
  }

  @Override
  @NonNull
  public CarouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // There is no lookup and so no missing-id path. This explicit check is the only
    // NullPointerException bind raises itself, thrown for a null argument despite the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the carousel, so the same object becomes both getRoot's value and cvLanding. A
    // root of any other type throws ClassCastException here.
    CarouselView cvLanding = (CarouselView) rootView;

    return new ActivityLandingBinding((CarouselView) rootView, cvLanding);
  }
}
