/*
 * Wires DashboardActivity into Hilt. onCreate calls inject(), which fetches the component through
 * generatedComponent() and componentManager() and passes this instance to
 * DashboardActivity_GeneratedInjector. Only then does BaseActivity's onCreate run. The manager
 * behind the component is created lazily on first use and kept.
 */
package org.welretec.android.ui.dashboard;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import org.welretec.android.ui.BaseActivity;

/**
 * Base of DashboardActivity: injects it through the activity component before super.onCreate,
 * and hands Hilt's default ViewModel factory to by viewModels().
 */
public abstract class Hilt_DashboardActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Set once under componentManagerLock; it is volatile, so a thread that reads it as non-null
   * sees the finished manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_DashboardActivity() {
    super();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Running this first means injected members are already set while BaseActivity's onCreate
    // runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads that arrive together before creation still
        // build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Safe only because DashboardActivity is the one class that extends this base.
    ((DashboardActivity_GeneratedInjector) generatedComponent()).injectDashboardActivity(UnsafeCasts.<DashboardActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // When Hilt supplies no factory, the activity's own default is returned instead.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
