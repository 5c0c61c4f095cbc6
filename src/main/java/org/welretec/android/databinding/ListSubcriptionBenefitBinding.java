/*
 * Declares the typed binding for a subscription-benefit row. It holds no bindable variable and
 * exposes only its three views as final fields. Static inflate and bind factories target the
 * list_subcription_benefit layout, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListSubcriptionBenefitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout ivIcon;
  @NonNull
  public final android.widget.TextView tvDesc;
  @NonNull
  public final android.widget.TextView tvNumber;

  /**
   * Stores the views passed in by a subclass after mapping; they stay fixed for the binding's
   * lifetime.
   */
  protected ListSubcriptionBenefitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.RelativeLayout ivIcon, android.widget.TextView tvDesc,
      android.widget.TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ListSubcriptionBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListSubcriptionBenefitBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListSubcriptionBenefitBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the parent and the attach flag through to inflateInternal with this layout id.
    return androidx.databinding.ViewDataBinding.<ListSubcriptionBenefitBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_subcription_benefit, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ListSubcriptionBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root is not attached anywhere.
    return androidx.databinding.ViewDataBinding.<ListSubcriptionBenefitBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_subcription_benefit, null, false, component);
  }
  public static ListSubcriptionBenefitBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListSubcriptionBenefitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from list_subcription_benefit, since that layout id
    // selects the binding created.
    return (ListSubcriptionBenefitBinding)bind(component, view, org.welretec.android.R.layout.list_subcription_benefit);
  }
}
