/*
 * Declares the one method through which a ForgotPasswordActivity instance receives its injected
 * dependencies.
 */
package org.welretec.android.ui.sign.forgot;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
