/*
 * Ties the activity_notes layout to a Button and an EditText found by id under a LinearLayout
 * root. inflate produces the tree, and bind checks both views and throws if either is missing.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.welretec.android.R;

public final class ActivityNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etNotes;

  private ActivityNotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etNotes) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNotes = etNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies LayoutParams to the root here; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnSave and then etNotes, so if both are missing the message names btnSave.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      // bind requires the root passed in to be a LinearLayout; any other root type fails on this
      // cast.
      return new ActivityNotesBinding((LinearLayout) rootView, btnSave, etNotes);
    }
    // id holds whichever lookup just failed, and getResourceName gives its full name, such as one
    // ending in id/etNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
