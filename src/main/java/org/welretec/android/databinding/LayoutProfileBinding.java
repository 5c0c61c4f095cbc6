/*
 * Gives typed access to the profile form layout under a LinearLayout root: several text fields,
 * two CustomCheckBox views each paired with a LinearLayout, and a password container. inflate
 * creates the tree and passes it to bind, which looks up the ten children by id and returns an
 * immutable holder. The lookups run in a fixed order, and the first missing id stops binding with
 * a NullPointerException that carries its resource name. The password field uses the Material
 * TextInputEditText, while the other text fields are AppCompatEditText.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.igenius.customcheckbox.CustomCheckBox;

import org.welretec.android.R;

public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCheckBox cbFemale;

  @NonNull
  public final CustomCheckBox cbMale;

  @NonNull
  public final AppCompatEditText etBornDate;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFullName;

  /**
   * The generic findViewById result is assigned to this type, so a view of another class under
   * this id fails with ClassCastException at bind time rather than later.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final LinearLayout linFemale;

  @NonNull
  public final LinearLayout linMale;

  @NonNull
  public final LinearLayout linPassword;

  private LayoutProfileBinding(@NonNull LinearLayout rootView, @NonNull CustomCheckBox cbFemale,
      @NonNull CustomCheckBox cbMale, @NonNull AppCompatEditText etBornDate,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etFullName,
      @NonNull TextInputEditText etPassword, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull LinearLayout linFemale, @NonNull LinearLayout linMale,
      @NonNull LinearLayout linPassword) {
    this.rootView = rootView;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.etBornDate = etBornDate;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.linFemale = linFemale;
    this.linMale = linMale;
    this.linPassword = linPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    int id;
    // Example: if linMale is absent, the first eight lookups succeed, id is left at R.id.linMale,
    // linPassword is never searched, and the message names linMale's resource entry.
    missingId: {
      id = R.id.cbFemale;
      CustomCheckBox cbFemale = rootView.findViewById(id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cbMale;
      CustomCheckBox cbMale = rootView.findViewById(id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.etBornDate;
      AppCompatEditText etBornDate = rootView.findViewById(id);
      if (etBornDate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      AppCompatEditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.linFemale;
      LinearLayout linFemale = rootView.findViewById(id);
      if (linFemale == null) {
        break missingId;
      }

      id = R.id.linMale;
      LinearLayout linMale = rootView.findViewById(id);
      if (linMale == null) {
        break missingId;
      }

      id = R.id.linPassword;
      LinearLayout linPassword = rootView.findViewById(id);
      if (linPassword == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new LayoutProfileBinding((LinearLayout) rootView, cbFemale, cbMale, etBornDate, etEmail,
          etFullName, etPassword, etPhoneNumber, linFemale, linMale, linPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
