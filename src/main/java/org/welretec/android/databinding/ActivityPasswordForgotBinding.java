/*
 * Gives the activity_password_forgot layout a typed handle for its reset button and its
 * AppCompatEditText email field under a LinearLayout root. inflate creates the tree, and bind
 * verifies both ids before constructing the holder, throwing otherwise.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import org.welretec.android.R;

public final class ActivityPasswordForgotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final AppCompatEditText etEmail;

  private ActivityPasswordForgotBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull AppCompatEditText etEmail) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build the root's LayoutParams;
    // without a parent, those XML layout attributes have nothing to apply to.
    View root = inflater.inflate(R.layout.activity_password_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReset;
      // findViewById searches rootView and its descendants; if the matching view is not a Button,
      // the assignment throws ClassCastException.
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      return new ActivityPasswordForgotBinding((LinearLayout) rootView, btnReset, etEmail);
    }
    // Converts the failed id to its name, so a missing email field gives a message ending in
    // id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
