/*
 * Sets the prefs field of a PasswordActivity. Each injectMembers call obtains a PreferenceProvider
 * from prefsProvider and stores it through the static injectPrefs, which can also be used on its
 * own.
 */
package org.welretec.android.ui.dashboard.account.password;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public PasswordActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PasswordActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new PasswordActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(PasswordActivity instance, PreferenceProvider prefs) {
    // Writes the field directly, so prefs must stay non-private and visible within this package.
    instance.prefs = prefs;
  }
}
