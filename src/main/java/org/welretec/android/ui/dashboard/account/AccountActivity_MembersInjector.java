/*
 * Sets the prefs field of an AccountActivity. injectMembers resolves prefsProvider on every call
 * and passes the result to the static injectPrefs, which can also be called alone.
 */
package org.welretec.android.ui.dashboard.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public AccountActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new AccountActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(AccountActivity instance, PreferenceProvider prefs) {
    // The field is written directly, so prefs must remain non-private and reachable from this
    // package.
    instance.prefs = prefs;
  }
}
