/*
 * Declares the hook that injects dependencies into an AccountActivity.
 */
package org.welretec.android.ui.dashboard.account;

public interface AccountActivity_GeneratedInjector {
  void injectAccountActivity(AccountActivity accountActivity);
}
