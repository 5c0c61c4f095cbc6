/*
 * Sets the prefs field of a LanguageActivity. Each injectMembers call obtains a PreferenceProvider
 * from prefsProvider and stores it through the static injectPrefs, which can also be used on its
 * own.
 */
package org.welretec.android.ui.dashboard.account.language;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public LanguageActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LanguageActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new LanguageActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(LanguageActivity instance, PreferenceProvider prefs) {
    // Writes the field directly, so prefs must stay non-private and visible within this package.
    instance.prefs = prefs;
  }
}
