/*
 * Holds typed references to the views of the voucher dialog layout so callers need not look them
 * up by id. inflate builds the view tree and passes it to bind. bind finds each required child by
 * id and returns one immutable binding that holds them all, or throws naming the first id it could
 * not find. getRoot returns the top CardView, which is also exposed as cvToolBar.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.welretec.android.R;

public final class DialogVoucherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSubmit;

  /**
   * Not looked up by id: bind stores the root view itself here, so cvToolBar and getRoot() return
   * the same CardView.
   */
  @NonNull
  public final CardView cvToolBar;

  @NonNull
  public final AppCompatEditText etVoucherCode;

  @NonNull
  public final RelativeLayout relToolBar;

  @NonNull
  public final TextView tvTitle;

  private DialogVoucherBinding(@NonNull CardView rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnSubmit, @NonNull CardView cvToolBar,
      @NonNull AppCompatEditText etVoucherCode, @NonNull RelativeLayout relToolBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.cvToolBar = cvToolBar;
    this.etVoucherCode = etVoucherCode;
    this.relToolBar = relToolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // without attaching the view; attaching happens below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.dialog_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view for
    // the code after the block. The lookups run in field order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CardView.
      CardView cvToolBar = (CardView) rootView;

      id = R.id.etVoucherCode;
      AppCompatEditText etVoucherCode = rootView.findViewById(id);
      if (etVoucherCode == null) {
        break missingId;
      }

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

      return new DialogVoucherBinding((CardView) rootView, btnClose, btnSubmit, cvToolBar,
          etVoucherCode, relToolBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
