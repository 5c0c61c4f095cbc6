/*
 * Sets the prefs field of a SplashActivity. injectMembers fetches a PreferenceProvider from
 * prefsProvider on each call and assigns it through the static injectPrefs.
 */
package org.welretec.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new SplashActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SplashActivity instance, PreferenceProvider prefs) {
    // Writes the field directly, so prefs must stay non-private and visible in this package.
    instance.prefs = prefs;
  }
}
