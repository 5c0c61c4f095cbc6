/*
 * Fills a FreeSubcriptionActivity's prefs field from a PreferenceProvider Provider kept since
 * construction. injectMembers resolves the Provider per call, and the static injectPrefs writes a
 * given value directly.
 */
package org.welretec.android.ui.dashboard.account.subcription.free;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class FreeSubcriptionActivity_MembersInjector implements MembersInjector<FreeSubcriptionActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public FreeSubcriptionActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<FreeSubcriptionActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new FreeSubcriptionActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(FreeSubcriptionActivity instance) {
    // Each call fetches a value from the Provider again rather than reusing an earlier one.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(FreeSubcriptionActivity instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
