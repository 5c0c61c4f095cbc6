/*
 * Maps the activity_account layout onto nineteen typed view fields under a ScrollView root.
 * inflate turns the layout resource into a view tree and hands the root to bind. bind looks each
 * id up in a fixed order, casts it to its expected widget type, and builds the binding only when
 * every lookup succeeds. The first absent id stops the lookups and is reported by name in a
 * NullPointerException, so a layout change that drops or renames any of these ids breaks at bind
 * time rather than later.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.welretec.android.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, whose return type is narrowed to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final Button btnSubcribe;

  @NonNull
  public final CircleImageView cvPhotoProfile;

  @NonNull
  public final ImageView ivFwrdVoucher;

  @NonNull
  public final LinearLayout linLogout;

  /**
   * Held as a plain View, like lineVoucher below. bind does no cast for these two, so any widget
   * type carrying the id is accepted.
   */
  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineVoucher;

  @NonNull
  public final RelativeLayout relAbout;

  @NonNull
  public final RelativeLayout relChangeLanguage;

  @NonNull
  public final RelativeLayout relChangePassword;

  @NonNull
  public final RelativeLayout relContactUs;

  @NonNull
  public final RelativeLayout relFaq;

  @NonNull
  public final RelativeLayout relInsertVoucher;

  @NonNull
  public final RelativeLayout relPrivacyPolicy;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityAccountBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnEdit, @NonNull Button btnSubcribe,
      @NonNull CircleImageView cvPhotoProfile, @NonNull ImageView ivFwrdVoucher,
      @NonNull LinearLayout linLogout, @NonNull View linePassword, @NonNull View lineVoucher,
      @NonNull RelativeLayout relAbout, @NonNull RelativeLayout relChangeLanguage,
      @NonNull RelativeLayout relChangePassword, @NonNull RelativeLayout relContactUs,
      @NonNull RelativeLayout relFaq, @NonNull RelativeLayout relInsertVoucher,
      @NonNull RelativeLayout relPrivacyPolicy, @NonNull TextView tvContactUs,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnSubcribe = btnSubcribe;
    this.cvPhotoProfile = cvPhotoProfile;
    this.ivFwrdVoucher = ivFwrdVoucher;
    this.linLogout = linLogout;
    this.linePassword = linePassword;
    this.lineVoucher = lineVoucher;
    this.relAbout = relAbout;
    this.relChangeLanguage = relChangeLanguage;
    this.relChangePassword = relChangePassword;
    this.relContactUs = relContactUs;
    this.relFaq = relFaq;
    this.relInsertVoucher = relInsertVoucher;
    this.relPrivacyPolicy = relPrivacyPolicy;
    this.tvContactUs = tvContactUs;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When attachToParent is set, the root is added afterwards, which needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, whether it came from inflate or from a layout
   * set up elsewhere.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below. id is
    // reassigned before each lookup, so it always names the one that failed.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = (ImageButton) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSubcribe;
      Button btnSubcribe = (Button) rootView.findViewById(id);
      if (btnSubcribe == null) {
        break missingId;
      }

      id = R.id.cvPhotoProfile;
      // CircleImageView comes from a third-party library, and the cast ties this layout's
      // cvPhotoProfile to that class.
      CircleImageView cvPhotoProfile = (CircleImageView) rootView.findViewById(id);
      if (cvPhotoProfile == null) {
        break missingId;
      }

      id = R.id.ivFwrdVoucher;
      ImageView ivFwrdVoucher = (ImageView) rootView.findViewById(id);
      if (ivFwrdVoucher == null) {
        break missingId;
      }

      id = R.id.linLogout;
      LinearLayout linLogout = (LinearLayout) rootView.findViewById(id);
      if (linLogout == null) {
        break missingId;
      }

      id = R.id.linePassword;
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.lineVoucher;
      View lineVoucher = rootView.findViewById(id);
      if (lineVoucher == null) {
        break missingId;
      }

      id = R.id.relAbout;
      RelativeLayout relAbout = (RelativeLayout) rootView.findViewById(id);
      if (relAbout == null) {
        break missingId;
      }

      id = R.id.relChangeLanguage;
      RelativeLayout relChangeLanguage = (RelativeLayout) rootView.findViewById(id);
      if (relChangeLanguage == null) {
        break missingId;
      }

      id = R.id.relChangePassword;
      RelativeLayout relChangePassword = (RelativeLayout) rootView.findViewById(id);
      if (relChangePassword == null) {
        break missingId;
      }

      id = R.id.relContactUs;
      RelativeLayout relContactUs = (RelativeLayout) rootView.findViewById(id);
      if (relContactUs == null) {
        break missingId;
      }

      id = R.id.relFaq;
      RelativeLayout relFaq = (RelativeLayout) rootView.findViewById(id);
      if (relFaq == null) {
        break missingId;
      }

      id = R.id.relInsertVoucher;
      RelativeLayout relInsertVoucher = (RelativeLayout) rootView.findViewById(id);
      if (relInsertVoucher == null) {
        break missingId;
      }

      id = R.id.relPrivacyPolicy;
      RelativeLayout relPrivacyPolicy = (RelativeLayout) rootView.findViewById(id);
      if (relPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = (TextView) rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a ScrollView.
      return new ActivityAccountBinding((ScrollView) rootView, btnBack, btnEdit, btnSubcribe,
          cvPhotoProfile, ivFwrdVoucher, linLogout, linePassword, lineVoucher, relAbout,
          relChangeLanguage, relChangePassword, relContactUs, relFaq, relInsertVoucher,
          relPrivacyPolicy, tvContactUs, tvEmail, tvName, tvStatus);
    }
    // Turns the failing int id back into its resource name. For example, if only tvEmail is
    // absent, the first sixteen lookups pass, id is left at R.id.tvEmail, and the message ends in
    // id/tvEmail. Only the first missing id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
