/*
 * Declares the typed binding for a FAQ list row: a bindable Faq item plus static inflate and bind
 * factories for the list_faq layout. Every factory ends in ViewDataBinding's inflateInternal or
 * bind, carrying a binding component. Subclasses supply setItem, which stores the item and
 * schedules the rebind.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListFaqBinding extends ViewDataBinding {
  @Bindable
  protected org.welretec.android.data.model.other.Faq mItem;

  protected ListFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  public abstract void setItem(@Nullable org.welretec.android.data.model.other.Faq Item);
  public @Nullable org.welretec.android.data.model.other.Faq getItem() {
    return mItem;
  }

  @NonNull
  public static ListFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates with no parent and no attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListFaqBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListFaqBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the parent and the attach flag straight through. The overload without them uses a
    // null parent and false.
    return androidx.databinding.ViewDataBinding.<ListFaqBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_faq, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ListFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ListFaqBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_faq, null, false, component);
  }
  public static ListFaqBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListFaqBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the list_faq layout id so that the binding created for the view matches that layout,
    // which is what makes this cast valid.
    return (ListFaqBinding)bind(component, view, org.welretec.android.R.layout.list_faq);
  }
}
