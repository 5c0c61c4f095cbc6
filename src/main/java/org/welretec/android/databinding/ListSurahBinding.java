/*
 * Gives typed access to one row built from the list_surah layout and holds the Surah it shows.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * list_surah layout id. The shorter overloads fill in DataBindingUtil's default component, and the
 * inflate that takes no parent also passes no root and no attaching. The three view fields are
 * fixed by the constructor; only mItem changes, through the abstract setItem, and getItem simply
 * reads it back.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the list_surah row. It exposes btnPlay, linItem and tvTotalAyah for direct access and
 * holds the bound Surah.
 */
public abstract class ListSurahBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btnPlay;
  @NonNull
  public final android.widget.LinearLayout linItem;
  @NonNull
  public final android.widget.TextView tvTotalAyah;
  /**
   * Starts null and getItem returns it unchanged, so code that reads a row must allow for there
   * being no Surah.
   */
  @Bindable
  protected org.welretec.android.data.model.quran.Surah mItem;

  /**
   * Subclasses must pass the views in this order.
   */
  protected ListSurahBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageButton btnPlay
      , android.widget.LinearLayout linItem
      , android.widget.TextView tvTotalAyah) {
    super(_bindingComponent, _root, _localFieldCount
        );
    // Stored after the super call; because the fields are final, each view reference is fixed for
    // the life of the binding.
    this.btnPlay = btnPlay;
    this.linItem = linItem;
    this.tvTotalAyah = tvTotalAyah;
  }

  /**
   * Implementations store the item, which may be null, and schedule a rebind.
   */
  public abstract void setItem(@Nullable org.welretec.android.data.model.quran.Surah Item);
  public @Nullable org.welretec.android.data.model.quran.Surah getItem() {
    return mItem;
  }

  @NonNull
  public static ListSurahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListSurahBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root, the inflater can take layout params from it; attachToRoot true adds the row to
    // root at once.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListSurahBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ListSurahBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_surah, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ListSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ListSurahBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_surah, null, false, component);
  }
  public static ListSurahBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSurahBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from list_surah.
    return (ListSurahBinding)bind(component, view, org.welretec.android.R.layout.list_surah);
  }
}
