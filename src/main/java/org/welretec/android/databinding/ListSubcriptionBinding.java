/*
 * Declares the typed binding for the list_subcription row. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the list_subcription layout, and the overloads
 * without a component pass DataBindingUtil's default component. The view fields are set once in
 * the constructor. The subclass supplies setItem, which stores the row's Subcription in mItem, and
 * getItem reads it back.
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
 * Base for the list_subcription row. It exposes btnPrice, ivStatus, tvDesc, tvStatus and tvTitle
 * for direct access and holds the bound Subcription.
 */
public abstract class ListSubcriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnPrice;
  @NonNull
  public final android.widget.ImageView ivStatus;
  @NonNull
  public final android.widget.TextView tvDesc;
  @NonNull
  public final android.widget.TextView tvStatus;
  @NonNull
  public final android.widget.TextView tvTitle;
  @Bindable
  protected org.welretec.android.data.model.account.Subcription mItem;

  /**
   * Subclasses must pass the views in this order. tvDesc, tvStatus and tvTitle share a type, so
   * swapping them would not fail at runtime.
   */
  protected ListSubcriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnPrice
      , android.widget.ImageView ivStatus
      , android.widget.TextView tvDesc
      , android.widget.TextView tvStatus
      , android.widget.TextView tvTitle) {
    // The count is how many observable fields the subclass tracks for change callbacks; the
    // implementation shown passes 0.
    super(_bindingComponent, _root, _localFieldCount
        );
    this.btnPrice = btnPrice;
    this.ivStatus = ivStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must assign mItem before requesting a rebind, since executeBindings reads the
   * item from that field.
   */
  public abstract void setItem(@Nullable org.welretec.android.data.model.account.Subcription Item);
  public @Nullable org.welretec.android.data.model.account.Subcription getItem() {
    return mItem;
  }

  @NonNull
  public static ListSubcriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the overload below, so the row is inflated with no parent and
    // is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // the layout parameters.
    return androidx.databinding.ViewDataBinding.<ListSubcriptionBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_subcription, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ListSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ListSubcriptionBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_subcription, null, false, component);
  }
  public static ListSubcriptionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSubcriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from list_subcription.
    return (ListSubcriptionBinding)bind(component, view, org.welretec.android.R.layout.list_subcription);
  }
}
