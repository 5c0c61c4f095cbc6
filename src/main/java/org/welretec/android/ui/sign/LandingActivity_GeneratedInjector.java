/*
 * Declares the one method through which a LandingActivity instance receives its injected
 * dependencies.
 */
package org.welretec.android.ui.sign;

public interface LandingActivity_GeneratedInjector {
  void injectLandingActivity(LandingActivity activity);
}
