/*
 * Gives typed, non-null references to the views of the activity_language layout: a save button,
 * two CustomCheckBox widgets and two LinearLayout containers under a LinearLayout root. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks each view up by id
 * and hands them all to the private constructor, so an instance exists only once every lookup has
 * succeeded.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.igenius.customcheckbox.CustomCheckBox;

import org.welretec.android.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CustomCheckBox cbEnglish;

  @NonNull
  public final CustomCheckBox cbIndonesia;

  @NonNull
  public final LinearLayout linEnglish;

  @NonNull
  public final LinearLayout linIndonesia;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CustomCheckBox cbEnglish, @NonNull CustomCheckBox cbIndonesia,
      @NonNull LinearLayout linEnglish, @NonNull LinearLayout linIndonesia) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEnglish = cbEnglish;
    this.cbIndonesia = cbIndonesia;
    this.linEnglish = linEnglish;
    this.linIndonesia = linIndonesia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's LayoutParams;
    // attaching happens below, which means attachToParent may only be true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbEnglish;
      CustomCheckBox cbEnglish = rootView.findViewById(id);
      if (cbEnglish == null) {
        break missingId;
      }

      id = R.id.cbIndonesia;
      CustomCheckBox cbIndonesia = rootView.findViewById(id);
      if (cbIndonesia == null) {
        break missingId;
      }

      id = R.id.linEnglish;
      LinearLayout linEnglish = rootView.findViewById(id);
      if (linEnglish == null) {
        break missingId;
      }

      id = R.id.linIndonesia;
      LinearLayout linIndonesia = rootView.findViewById(id);
      if (linIndonesia == null) {
        break missingId;
      }

      // Same-typed views sit next to each other in this argument list, so swapping two of them
      // compiles but binds the wrong widgets.
      return new ActivityLanguageBinding((LinearLayout) rootView, btnSave, cbEnglish, cbIndonesia,
          linEnglish, linIndonesia);
    }
    // Turns the numeric id into its resource name, so a missing cbEnglish yields a message ending
    // in id/cbEnglish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
