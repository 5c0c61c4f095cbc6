/*
 * Fills an AyahActivity's prefs field from a PreferenceProvider Provider kept since construction.
 * injectMembers resolves it per call, and injectPrefs assigns a value already in hand.
 */
package org.welretec.android.ui.dashboard.ayah;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class AyahActivity_MembersInjector implements MembersInjector<AyahActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public AyahActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AyahActivity> create(Provider<PreferenceProvider> prefsProvider) {
    return new AyahActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AyahActivity instance) {
    // The Provider is queried for every activity passed in, so nothing is cached here.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(AyahActivity instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
