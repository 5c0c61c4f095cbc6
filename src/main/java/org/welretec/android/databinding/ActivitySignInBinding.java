/*
 * Binds the activity_sign_in layout, rooted in a RelativeLayout, to nine typed fields: two
 * ImageButtons, a Button, email and password inputs, a LinearLayout and three text views. Either
 * inflate overload hands the inflated root to bind. bind finds each view by id in field-name order
 * and constructs the holder only when none is missing. On the first failed lookup, it throws a
 * NullPointerException carrying that id's resource name.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import org.welretec.android.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFacebook;

  @NonNull
  public final ImageButton btnGoogle;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LinearLayout linPrivacy;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegister;

  /**
   * btnFacebook and btnGoogle share a type and sit side by side, and tvForgotPassword and
   * tvRegister share a type too, so swapping such arguments compiles silently yet binds the wrong
   * view.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFacebook, @NonNull ImageButton btnGoogle, @NonNull Button btnSign,
      @NonNull AppCompatEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull LinearLayout linPrivacy, @NonNull TextView tvForgotPassword,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnSign = btnSign;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.linPrivacy = linPrivacy;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it shapes only the root's LayoutParams here; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error names the first absent view.
    int id;
    missingId: {
      id = R.id.btnFacebook;
      ImageButton btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      ImageButton btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.linPrivacy;
      LinearLayout linPrivacy = rootView.findViewById(id);
      if (linPrivacy == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      // A view under this id that is not an AppCompatTextView makes the implicit cast throw
      // ClassCastException instead of breaking out.
      AppCompatTextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; calling bind on a tree with a LinearLayout
      // root would throw ClassCastException.
      return new ActivitySignInBinding((RelativeLayout) rootView, btnFacebook, btnGoogle, btnSign,
          etEmail, etPassword, linPrivacy, tvForgotPassword, tvPrivacyPolicy, tvRegister);
    }
    // For a missing tvRegister, for example, the message ends in id/tvRegister.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
