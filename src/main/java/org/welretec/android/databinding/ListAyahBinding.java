/*
 * Declares the data-binding holder for the ayah list item layout: seven typed view references plus
 * a bindable Ayah model kept in mItem. The class is abstract: a subclass supplies setItem, and
 * getItem returns whatever that setter stored. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding's internal inflate or bind with the list_ayah layout id.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.welretec.android.R;
import org.welretec.android.data.model.quran.Ayah;

public abstract class ListAyahBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ivIcon;

  @NonNull
  public final LinearLayout linBismillah;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final TextView tvArabic;

  @NonNull
  public final TextView tvSurah;

  @NonNull
  public final TextView tvTranslate;

  @Bindable
  protected Ayah mItem;

  protected ListAyahBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ivIcon, LinearLayout linBismillah, LinearLayout linItem,
      RelativeLayout relItem, TextView tvArabic, TextView tvSurah, TextView tvTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.linBismillah = linBismillah;
    this.linItem = linItem;
    this.relItem = relItem;
    this.tvArabic = tvArabic;
    this.tvSurah = tvSurah;
    this.tvTranslate = tvTranslate;
  }

  public abstract void setItem(@Nullable Ayah item);

  @Nullable
  public Ayah getItem() {
    return mItem;
  }

  @NonNull
  public static ListAyahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view binding classes, attachToRoot is passed through to the data binding library,
    // which does the attaching; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListAyahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAyahBinding>inflateInternal(inflater, R.layout.list_ayah, root, attachToRoot, component);
  }

  @NonNull
  public static ListAyahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListAyahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ListAyahBinding>inflateInternal(inflater, R.layout.list_ayah, null, false, component);
  }

  @NonNull
  public static ListAyahBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ListAyahBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one; the layout id tells the data
    // binding library which binding to build for that view.
    return (ListAyahBinding)bind(component, view, R.layout.list_ayah);
  }
}
