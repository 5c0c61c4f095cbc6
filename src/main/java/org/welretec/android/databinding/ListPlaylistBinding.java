/*
 * Declares the typed binding for a playlist row. It exposes six views as final fields, including a
 * CustomCheckBox from the igenius library, and holds a bindable Playlist item that subclasses set
 * through setItem. Static inflate and bind factories target the list_playlist layout, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package org.welretec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btnMenu;
  @NonNull
  public final android.widget.ImageButton btnPlay;
  @NonNull
  public final net.igenius.customcheckbox.CustomCheckBox cbSelect;
  @NonNull
  public final android.widget.ImageView ivNotes;
  @NonNull
  public final android.widget.RelativeLayout relButton;
  @NonNull
  public final android.widget.TextView tvStatus;
  @Bindable
  protected org.welretec.android.data.model.quran.Playlist mItem;

  protected ListPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageButton btnMenu
      , android.widget.ImageButton btnPlay
      , net.igenius.customcheckbox.CustomCheckBox cbSelect
      , android.widget.ImageView ivNotes
      , android.widget.RelativeLayout relButton
      , android.widget.TextView tvStatus) {
    // The views arrive already mapped from a subclass and are fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount
        );
    this.btnMenu = btnMenu;
    this.btnPlay = btnPlay;
    this.cbSelect = cbSelect;
    this.ivNotes = ivNotes;
    this.relButton = relButton;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable org.welretec.android.data.model.quran.Playlist Item);
  public @Nullable org.welretec.android.data.model.quran.Playlist getItem() {
    return mItem;
  }

  @NonNull
  public static ListPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListPlaylistBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListPlaylistBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the parent and the attach flag through to inflateInternal with the list_playlist
    // layout id.
    return androidx.databinding.ViewDataBinding.<ListPlaylistBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_playlist, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ListPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ListPlaylistBinding>inflateInternal(inflater, org.welretec.android.R.layout.list_playlist, null, false, component);
  }
  public static ListPlaylistBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from list_playlist, since that layout id picks the
    // binding created.
    return (ListPlaylistBinding)bind(component, view, org.welretec.android.R.layout.list_playlist);
  }
}
