/*
 * Injects the activity's fields at the top of onCreate, from a component that componentManager
 * builds lazily and only once under a lock. generatedComponent and inject both go through that one
 * manager.
 */
package org.welretec.android.ui.dashboard.mushaf;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of MushafActivity: injects it through the activity component before super.onCreate,
 * and hands Hilt's default ViewModel factory to by viewModels().
 */
public abstract class Hilt_MushafActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that reads it as non-null without the lock also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_MushafActivity() {
    super();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before super.onCreate, so MushafActivity, whose onCreate reads prefs right after
    // calling super, finds that field already set.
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
        // Retested under the lock so that two threads which both saw null build only one manager.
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
    // Safe only because MushafActivity is the one class that extends this base.
    ((MushafActivity_GeneratedInjector) generatedComponent()).injectMushafActivity(UnsafeCasts.<MushafActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // When Hilt gives null, the AppCompatActivity default factory is used instead.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
