/*
 * Fills a MushafActivity's prefs field with a PreferenceProvider. injectMembers asks the held
 * provider for a value on each call and hands it to the static injectPrefs. A caller that already
 * holds a PreferenceProvider can call injectPrefs directly.
 */
package org.welretec.android.ui.dashboard.mushaf;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class MushafActivity_MembersInjector implements MembersInjector<MushafActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public MushafActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MushafActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new MushafActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MushafActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MushafActivity instance, PreferenceProvider prefs) {
    // Assigns the field directly, so prefs must not be private in MushafActivity. It holds nothing
    // until injection has run.
    instance.prefs = prefs;
  }
}
