/*
 * Wires MyFirebaseMessagingService into Hilt. onCreate calls inject(), which gets the component
 * through generatedComponent() and a lazily created ServiceComponentManager and passes this
 * instance to MyFirebaseMessagingService_GeneratedInjector. Only then does
 * FirebaseMessagingService's onCreate run.
 */
package org.welretec.android.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MyFirebaseMessagingService: injects it through the service component before super.onCreate.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  /**
   * Set once under componentManagerLock; it is volatile, so a thread that reads it as non-null
   * sees the finished manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_MyFirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Running this first means injected members are already set while the parent onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected final ServiceComponentManager componentManager() {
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
    // Safe only because MyFirebaseMessagingService is the one class that extends this base.
    ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
  }
}
