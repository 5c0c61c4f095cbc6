/*
 * Holds the views of the empty-data layout, whose LinearLayout root contains a title TextView.
 * bind takes the root itself as linEmptyData without a lookup, then finds tvTitleEmpty by id. If
 * that view is absent, bind throws NullPointerException with the id's resource name.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.welretec.android.R;

public final class LayoutEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot() returns. bind assigns it directly rather than searching, so it
   * is never null.
   */
  @NonNull
  public final LinearLayout linEmptyData;

  @NonNull
  public final TextView tvTitleEmpty;

  private LayoutEmptyDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linEmptyData, @NonNull TextView tvTitleEmpty) {
    this.rootView = rootView;
    this.linEmptyData = linEmptyData;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set before this cast, and the step cannot break out of the block; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linEmptyData = (LinearLayout) rootView;

      id = R.id.tvTitleEmpty;
      TextView tvTitleEmpty = rootView.findViewById(id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyDataBinding((LinearLayout) rootView, linEmptyData, tvTitleEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
