/*
 * Holds the views of the playlist fragment: a RelativeLayout root containing cancel and delete
 * buttons, a select-all checkbox, a CardView, a progress bar and a RecyclerView. inflate creates
 * the tree and passes it to bind. bind looks up all six children by id in a fixed order and
 * returns an immutable holder. The first id that resolves to nothing ends the search and is
 * reported in a NullPointerException.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.welretec.android.R;

public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final CardView cvButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvPlaylist;

  private FragmentPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull AppCompatCheckBox cbSelectAll,
      @NonNull CardView cvButton, @NonNull ProgressBar loading, @NonNull RecyclerView rvPlaylist) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.cbSelectAll = cbSelectAll;
    this.cvButton = cvButton;
    this.loading = loading;
    this.rvPlaylist = rvPlaylist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater does not attach the view; the explicit
    // addView below does that, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break exits with id still pointing at the failed
    // lookup. Example: if cbSelectAll is absent, btnCancel and btnDelete succeed, id holds
    // R.id.cbSelectAll, and the thrown message names that entry.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cvButton;
      CardView cvButton = rootView.findViewById(id);
      if (cvButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = rootView.findViewById(id);
      if (rvPlaylist == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root cast throws
      // ClassCastException if the top view is not a RelativeLayout.
      return new FragmentPlaylistBinding((RelativeLayout) rootView, btnCancel, btnDelete,
          cbSelectAll, cvButton, loading, rvPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
