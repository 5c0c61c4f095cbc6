/*
 * Declares the typed binding for a juz list row. It exposes three views as final fields, fixed by
 * the constructor, and holds a bindable Juz item that subclasses set through setItem. Static
 * inflate and bind factories target the list_juz layout and fall back to DataBindingUtil's default
 * component when none is given.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListJuzBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout ivIcon;
  @NonNull
  public final android.widget.LinearLayout linItem;
  @NonNull
  public final android.widget.TextView tvDesc;
  @Bindable
  protected org.welretec.android.data.model.quran.Juz mItem;

  /**
   * A subclass passes these views in after mapping them, and they stay fixed for the life of the
   * binding.
   */
  protected ListJuzBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout ivIcon
      , android.widget.LinearLayout linItem
      , android.widget.TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.ivIcon = ivIcon;
    this.linItem = linItem;
    this.tvDesc = tvDesc;
  }

  public abstract void setItem(@Nullable org.welretec.android.data.model.quran.Juz Item);
  public @Nullable org.welretec.android.data.model.quran.Juz getItem() {
    return mItem;
  }

  @NonNull
  public static ListJuzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListJuzBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListJuzBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and tag mapping happen inside inflateInternal for the list_juz layout id.
    return androidx.databinding.ViewDataBinding.<ListJuzBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_juz, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ListJuzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ListJuzBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_juz, null, false, component);
  }
  public static ListJuzBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListJuzBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from list_juz, since that layout id selects
    // the binding created.
    return (ListJuzBinding)bind(component, view, org.welretec.android.R.layout.list_juz);
  }
}
