/*
 * Declares the hook that injects dependencies into a SplashActivity.
 */
package org.welretec.android.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
