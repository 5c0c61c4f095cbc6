/*
 * Fills a fragment's injected fields from a lazily built component during its first attach, then
 * keeps a wrapper around the host context for the rest of the fragment's life. Control runs from
 * onAttach through initializeComponentContext to inject, which reaches the component through
 * componentManager. Every caller shares that manager, and it is created once under a lock.
 */
package org.welretec.android.ui.dashboard.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of PlaylistFragment: injects it through the fragment component on its first attach, wraps its
 * context and inflater so views see that component, and hands Hilt's default ViewModel factory
 * to by viewModels().
 */
public abstract class Hilt_PlaylistFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. After that it is both what getContext returns and the sign that
   * inject has already run.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_PlaylistFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // AndroidX's onAttach(Context) calls the Activity overload below when an activity hosts the
    // fragment, so initialization has usually run by the next line and that call does nothing.
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the activity the wrapper was built for, or checkState throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  private void initializeComponentContext() {
    // Injects only on the first attach.
    if (componentContext == null) {
      // super.getContext() gives the raw host context, while this class's getContext would still
      // return the null field.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected final FragmentComponentManager componentManager() {
    // The unlocked test skips the lock once the field is set, and the retest inside the lock stops
    // two threads that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * If the component lacks this subclass's injector interface, the cast throws ClassCastException.
   */
  protected void inject() {
    // Safe only because PlaylistFragment is the one class that extends this base.
    ((PlaylistFragment_GeneratedInjector) generatedComponent()).injectPlaylistFragment(UnsafeCasts.<PlaylistFragment>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
