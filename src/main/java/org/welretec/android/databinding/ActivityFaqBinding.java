/*
 * Binds the activity_faq layout, a LinearLayout root holding one RecyclerView. inflate builds the
 * tree and passes its root to bind, which looks up rvFaq and builds the binding.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.welretec.android.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFaq;

  private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. When attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block. A missing rvFaq throws at once, with
    // its resource name in the message.
    int id = R.id.rvFaq;
    RecyclerView rvFaq = (RecyclerView) rootView.findViewById(id);
    if (rvFaq == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's top element is a LinearLayout.
    return new ActivityFaqBinding((LinearLayout) rootView, rvFaq);
  }
}
