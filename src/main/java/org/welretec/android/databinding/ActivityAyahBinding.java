/*
 * Maps the activity_ayah layout onto twenty-one typed view fields under a LinearLayout root. These
 * cover toolbar buttons, a player card, a RecyclerView, two IndicatorSeekBar controls, a spinner
 * and two progress bars. inflate builds the tree from the layout resource and passes its root to
 * bind, which checks each id in declaration order and constructs the binding only after all of
 * them resolve. A missing id aborts with a NullPointerException naming that id, so renaming a view
 * in the layout without matching it here fails as soon as the screen is bound.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.warkiz.widget.IndicatorSeekBar;

import org.welretec.android.R;

public final class ActivityAyahBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers can use layout-specific methods
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdjust;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnMushaf;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnUpdate;

  @NonNull
  public final CardView cvPlayer;

  @NonNull
  public final CardView cvToolBar;

  @NonNull
  public final LinearLayout linAdjust;

  @NonNull
  public final LinearLayout linJumpTo;

  @NonNull
  public final LinearLayout linPitch;

  @NonNull
  public final LinearLayout linSpeed;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ProgressBar loadingDownload;

  @NonNull
  public final RelativeLayout relToolBar;

  @NonNull
  public final RecyclerView rvAyah;

  /**
   * sbPitch and sbSpeed are IndicatorSeekBar widgets from a third-party library. bind casts to
   * that class, so the layout must use it for both ids.
   */
  @NonNull
  public final IndicatorSeekBar sbPitch;

  @NonNull
  public final IndicatorSeekBar sbSpeed;

  @NonNull
  public final AppCompatSpinner spJumpTo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private ActivityAyahBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdjust,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnMushaf, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPlay, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnUpdate, @NonNull CardView cvPlayer, @NonNull CardView cvToolBar,
      @NonNull LinearLayout linAdjust, @NonNull LinearLayout linJumpTo,
      @NonNull LinearLayout linPitch, @NonNull LinearLayout linSpeed, @NonNull ProgressBar loading,
      @NonNull ProgressBar loadingDownload, @NonNull RelativeLayout relToolBar,
      @NonNull RecyclerView rvAyah, @NonNull IndicatorSeekBar sbPitch,
      @NonNull IndicatorSeekBar sbSpeed, @NonNull AppCompatSpinner spJumpTo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdjust = btnAdjust;
    this.btnBack = btnBack;
    this.btnMushaf = btnMushaf;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnUpdate = btnUpdate;
    this.cvPlayer = cvPlayer;
    this.cvToolBar = cvToolBar;
    this.linAdjust = linAdjust;
    this.linJumpTo = linJumpTo;
    this.linPitch = linPitch;
    this.linSpeed = linSpeed;
    this.loading = loading;
    this.loadingDownload = loadingDownload;
    this.relToolBar = relToolBar;
    this.rvAyah = rvAyah;
    this.sbPitch = sbPitch;
    this.sbSpeed = sbSpeed;
    this.spJumpTo = spJumpTo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyahBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind needs. The
    // optional attach is done by hand next, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_ayah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so bind sees the same view whether or not it now
    // has a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAyahBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this block on null, so after the block
    // id identifies exactly the view that was not found.
    missingId: {
      id = R.id.btnAdjust;
      ImageButton btnAdjust = (ImageButton) rootView.findViewById(id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMushaf;
      ImageButton btnMushaf = (ImageButton) rootView.findViewById(id);
      if (btnMushaf == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = (ImageButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = (ImageButton) rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = (ImageButton) rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      ImageButton btnUpdate = (ImageButton) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cvPlayer;
      CardView cvPlayer = (CardView) rootView.findViewById(id);
      if (cvPlayer == null) {
        break missingId;
      }

      id = R.id.cvToolBar;
      CardView cvToolBar = (CardView) rootView.findViewById(id);
      if (cvToolBar == null) {
        break missingId;
      }

      id = R.id.linAdjust;
      LinearLayout linAdjust = (LinearLayout) rootView.findViewById(id);
      if (linAdjust == null) {
        break missingId;
      }

      id = R.id.linJumpTo;
      LinearLayout linJumpTo = (LinearLayout) rootView.findViewById(id);
      if (linJumpTo == null) {
        break missingId;
      }

      id = R.id.linPitch;
      LinearLayout linPitch = (LinearLayout) rootView.findViewById(id);
      if (linPitch == null) {
        break missingId;
      }

      id = R.id.linSpeed;
      LinearLayout linSpeed = (LinearLayout) rootView.findViewById(id);
      if (linSpeed == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingDownload;
      ProgressBar loadingDownload = (ProgressBar) rootView.findViewById(id);
      if (loadingDownload == null) {
        break missingId;
      }

      id = R.id.relToolBar;
      RelativeLayout relToolBar = (RelativeLayout) rootView.findViewById(id);
      if (relToolBar == null) {
        break missingId;
      }

      id = R.id.rvAyah;
      // bind only finds views and sets nothing on them, so rvAyah is returned without an adapter
      // or layout manager from this code.
      RecyclerView rvAyah = (RecyclerView) rootView.findViewById(id);
      if (rvAyah == null) {
        break missingId;
      }

      id = R.id.sbPitch;
      IndicatorSeekBar sbPitch = (IndicatorSeekBar) rootView.findViewById(id);
      if (sbPitch == null) {
        break missingId;
      }

      id = R.id.sbSpeed;
      IndicatorSeekBar sbSpeed = (IndicatorSeekBar) rootView.findViewById(id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.spJumpTo;
      // AppCompatSpinner extends Spinner, so a plain Spinner under this id would fail the cast
      // with ClassCastException rather than the null check.
      AppCompatSpinner spJumpTo = (AppCompatSpinner) rootView.findViewById(id);
      if (spJumpTo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityAyahBinding((LinearLayout) rootView, btnAdjust, btnBack, btnMushaf,
          btnNext, btnPlay, btnPrevious, btnUpdate, cvPlayer, cvToolBar, linAdjust, linJumpTo,
          linPitch, linSpeed, loading, loadingDownload, relToolBar, rvAyah, sbPitch, sbSpeed,
          spJumpTo, tvTitle);
    }
    // Example: if the layout lacks loadingDownload, the first fourteen lookups pass, id stays at
    // R.id.loadingDownload, and getResourceName yields a name ending in id/loadingDownload for the
    // message. The later ids are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
