/*
 * Declares the hook that injects dependencies into a PasswordActivity.
 */
package org.welretec.android.ui.dashboard.account.password;

public interface PasswordActivity_GeneratedInjector {
  void injectPasswordActivity(PasswordActivity passwordActivity);
}
