/*
 * Injects a Locale and a PreferenceProvider into a PlaylistFragment's locale and prefs fields.
 * injectMembers asks each held provider for a value and passes it to its static setter. A caller
 * that already holds these values can use the setters on their own.
 */
package org.welretec.android.ui.dashboard.playlist;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<Locale> localeProvider;

  private final Provider<PreferenceProvider> prefsProvider;

  public PlaylistFragment_MembersInjector(Provider<Locale> localeProvider,
      Provider<PreferenceProvider> prefsProvider) {
    this.localeProvider = localeProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PlaylistFragment> create(Provider<Locale> localeProvider,
      Provider<PreferenceProvider> prefsProvider) {
    return new PlaylistFragment_MembersInjector(localeProvider, prefsProvider);
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    injectLocale(instance, localeProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectLocale(PlaylistFragment instance, Locale locale) {
    // Assigns fields directly, so locale and prefs must not be private in PlaylistFragment.
    instance.locale = locale;
  }

  public static void injectPrefs(PlaylistFragment instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
