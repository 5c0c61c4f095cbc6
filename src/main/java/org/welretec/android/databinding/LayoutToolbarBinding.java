/*
 * Holds the views of the toolbar layout: a CardView root wrapping a RelativeLayout with a back
 * button and a title. inflate creates the view tree and calls bind. bind finds the button, the
 * RelativeLayout and the title by id, returns an immutable holder, and throws NullPointerException
 * naming the first id it did not find.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.welretec.android.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The same CardView as the root. bind takes it without an id search, so it needs no null check.
   */
  @NonNull
  public final CardView cvToolBar;

  @NonNull
  public final RelativeLayout relToolBar;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbarBinding(@NonNull CardView rootView, @NonNull ImageButton btnBack,
      @NonNull CardView cvToolBar, @NonNull RelativeLayout relToolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cvToolBar = cvToolBar;
    this.relToolBar = relToolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the result stays the layout's own root; when
    // attachToParent is true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is reused instead of looked up. id still holds R.id.btnBack here, but this step
      // cannot break, so it never changes the error message.
      CardView cvToolBar = (CardView) rootView;

      id = R.id.relToolBar;
      RelativeLayout relToolBar = rootView.findViewById(id);
      if (relToolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // cvToolBar and the first argument are the same object.
      return new LayoutToolbarBinding((CardView) rootView, btnBack, cvToolBar, relToolBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
