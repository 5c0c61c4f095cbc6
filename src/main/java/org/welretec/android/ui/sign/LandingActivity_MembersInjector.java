/*
 * Fills the prefs field of a LandingActivity. On each call, injectMembers fetches a
 * PreferenceProvider from the stored provider and hands it to injectPrefs, which assigns the field
 * directly.
 */
package org.welretec.android.ui.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public LandingActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LandingActivity> create(Provider<PreferenceProvider> prefsProvider) {
    return new LandingActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(LandingActivity instance, PreferenceProvider prefs) {
    // This is a direct field write, so prefs must not be private in LandingActivity and must be
    // reachable from this package.
    instance.prefs = prefs;
  }
}
