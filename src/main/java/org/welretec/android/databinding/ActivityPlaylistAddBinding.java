/*
 * Collects the eighteen widgets of the activity_playlist_add layout into public final fields:
 * seven buttons, two CustomCheckBox widgets, three AppCompatEditText inputs, two LinearLayout
 * containers, an IndicatorSeekBar and three AppCompatSpinner views. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks the views up in alphabetical order
 * of their field names and builds the holder only after all eighteen are found. When a lookup
 * fails, bind stops there and throws a NullPointerException naming that id, so only the first gap
 * is reported even if several views are missing.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.warkiz.widget.IndicatorSeekBar;

import net.igenius.customcheckbox.CustomCheckBox;

import org.welretec.android.R;

public final class ActivityPlaylistAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBeginMinStart;

  @NonNull
  public final Button btnBeginPlusStart;

  @NonNull
  public final Button btnFinishMinEnd;

  @NonNull
  public final Button btnFinishPlusEnd;

  @NonNull
  public final Button btnMinRepeat;

  @NonNull
  public final Button btnPlusRepeat;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CustomCheckBox cbInhalation;

  @NonNull
  public final CustomCheckBox cbSplit;

  @NonNull
  public final AppCompatEditText etBeginSurah;

  @NonNull
  public final AppCompatEditText etFinishSurah;

  @NonNull
  public final AppCompatEditText etTitleSurah;

  @NonNull
  public final LinearLayout linInhalation;

  @NonNull
  public final LinearLayout linSplit;

  @NonNull
  public final IndicatorSeekBar sbTarget;

  @NonNull
  public final AppCompatSpinner spBeginStartAyah;

  @NonNull
  public final AppCompatSpinner spFinishEndAyah;

  @NonNull
  public final AppCompatSpinner spQtyRepeat;

  /**
   * The parameters repeat the field order, and runs of the same type make a swapped argument
   * compile while pointing a field at the wrong widget: seven Buttons, then pairs of checkboxes,
   * inputs and containers, then three spinners.
   */
  private ActivityPlaylistAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBeginMinStart, @NonNull Button btnBeginPlusStart,
      @NonNull Button btnFinishMinEnd, @NonNull Button btnFinishPlusEnd,
      @NonNull Button btnMinRepeat, @NonNull Button btnPlusRepeat, @NonNull Button btnSave,
      @NonNull CustomCheckBox cbInhalation, @NonNull CustomCheckBox cbSplit,
      @NonNull AppCompatEditText etBeginSurah, @NonNull AppCompatEditText etFinishSurah,
      @NonNull AppCompatEditText etTitleSurah, @NonNull LinearLayout linInhalation,
      @NonNull LinearLayout linSplit, @NonNull IndicatorSeekBar sbTarget,
      @NonNull AppCompatSpinner spBeginStartAyah, @NonNull AppCompatSpinner spFinishEndAyah,
      @NonNull AppCompatSpinner spQtyRepeat) {
    // The constructor only stores references; no listener, adapter or value is set on any view
    // here.
    this.rootView = rootView;
    this.btnBeginMinStart = btnBeginMinStart;
    this.btnBeginPlusStart = btnBeginPlusStart;
    this.btnFinishMinEnd = btnFinishMinEnd;
    this.btnFinishPlusEnd = btnFinishPlusEnd;
    this.btnMinRepeat = btnMinRepeat;
    this.btnPlusRepeat = btnPlusRepeat;
    this.btnSave = btnSave;
    this.cbInhalation = cbInhalation;
    this.cbSplit = cbSplit;
    this.etBeginSurah = etBeginSurah;
    this.etFinishSurah = etFinishSurah;
    this.etTitleSurah = etTitleSurah;
    this.linInhalation = linInhalation;
    this.linSplit = linSplit;
    this.sbTarget = sbTarget;
    this.spBeginStartAyah = spBeginStartAyah;
    this.spFinishEndAyah = spFinishEndAyah;
    this.spQtyRepeat = spQtyRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes the root's LayoutParams, and
    // attachToParent set to true requires that parent exists for the addView below.
    View root = inflater.inflate(R.layout.activity_playlist_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistAddBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the error message reports after a
    // break.
    int id;
    // All eighteen lookups share this labeled block: any null jumps past the return to the throw,
    // so later views are never looked up.
    missingId: {
      id = R.id.btnBeginMinStart;
      Button btnBeginMinStart = rootView.findViewById(id);
      if (btnBeginMinStart == null) {
        break missingId;
      }

      id = R.id.btnBeginPlusStart;
      Button btnBeginPlusStart = rootView.findViewById(id);
      if (btnBeginPlusStart == null) {
        break missingId;
      }

      id = R.id.btnFinishMinEnd;
      Button btnFinishMinEnd = rootView.findViewById(id);
      if (btnFinishMinEnd == null) {
        break missingId;
      }

      id = R.id.btnFinishPlusEnd;
      Button btnFinishPlusEnd = rootView.findViewById(id);
      if (btnFinishPlusEnd == null) {
        break missingId;
      }

      id = R.id.btnMinRepeat;
      Button btnMinRepeat = rootView.findViewById(id);
      if (btnMinRepeat == null) {
        break missingId;
      }

      id = R.id.btnPlusRepeat;
      Button btnPlusRepeat = rootView.findViewById(id);
      if (btnPlusRepeat == null) {
        break missingId;
      }

      // If btnSave and spQtyRepeat were both missing, the break here fires first and the message
      // names btnSave.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbInhalation;
      CustomCheckBox cbInhalation = rootView.findViewById(id);
      if (cbInhalation == null) {
        break missingId;
      }

      id = R.id.cbSplit;
      CustomCheckBox cbSplit = rootView.findViewById(id);
      if (cbSplit == null) {
        break missingId;
      }

      id = R.id.etBeginSurah;
      AppCompatEditText etBeginSurah = rootView.findViewById(id);
      if (etBeginSurah == null) {
        break missingId;
      }

      id = R.id.etFinishSurah;
      AppCompatEditText etFinishSurah = rootView.findViewById(id);
      if (etFinishSurah == null) {
        break missingId;
      }

      id = R.id.etTitleSurah;
      AppCompatEditText etTitleSurah = rootView.findViewById(id);
      if (etTitleSurah == null) {
        break missingId;
      }

      id = R.id.linInhalation;
      LinearLayout linInhalation = rootView.findViewById(id);
      if (linInhalation == null) {
        break missingId;
      }

      id = R.id.linSplit;
      LinearLayout linSplit = rootView.findViewById(id);
      if (linSplit == null) {
        break missingId;
      }

      id = R.id.sbTarget;
      // If the view with this id is of any class other than IndicatorSeekBar, this assignment
      // throws ClassCastException rather than breaking out.
      IndicatorSeekBar sbTarget = rootView.findViewById(id);
      if (sbTarget == null) {
        break missingId;
      }

      id = R.id.spBeginStartAyah;
      AppCompatSpinner spBeginStartAyah = rootView.findViewById(id);
      if (spBeginStartAyah == null) {
        break missingId;
      }

      id = R.id.spFinishEndAyah;
      AppCompatSpinner spFinishEndAyah = rootView.findViewById(id);
      if (spFinishEndAyah == null) {
        break missingId;
      }

      id = R.id.spQtyRepeat;
      AppCompatSpinner spQtyRepeat = rootView.findViewById(id);
      if (spQtyRepeat == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the bound root to be one; a layout with another root type
      // fails here with ClassCastException, even after every lookup has passed.
      return new ActivityPlaylistAddBinding((LinearLayout) rootView, btnBeginMinStart,
          btnBeginPlusStart, btnFinishMinEnd, btnFinishPlusEnd, btnMinRepeat, btnPlusRepeat,
          btnSave, cbInhalation, cbSplit, etBeginSurah, etFinishSurah, etTitleSurah, linInhalation,
          linSplit, sbTarget, spBeginStartAyah, spFinishEndAyah, spQtyRepeat);
    }
    // getResourceName maps the failed id back to its name, such as one ending in id/sbTarget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
