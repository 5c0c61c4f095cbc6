/*
 * Declares the one method through which a SignInActivity instance receives its injected
 * dependencies.
 */
package org.welretec.android.ui.sign.in;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity activity);
}
