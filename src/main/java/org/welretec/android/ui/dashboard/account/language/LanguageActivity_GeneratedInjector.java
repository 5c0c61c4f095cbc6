/*
 * Declares the hook that injects dependencies into a LanguageActivity.
 */
package org.welretec.android.ui.dashboard.account.language;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
