/*
 * Fills a ProfileActivity's prefs and locale fields from two Providers held since construction.
 * injectMembers asks each Provider for a value at call time, not at construction, so what each
 * activity receives depends on what the Provider yields then. The static inject methods assign an
 * already-resolved value straight to the field, which requires those fields to be reachable from
 * this package.
 */
package org.welretec.android.ui.dashboard.account.profile;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  private final Provider<Locale> localeProvider;

  public ProfileActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider,
      Provider<Locale> localeProvider) {
    this.prefsProvider = prefsProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<PreferenceProvider> prefsProvider,
      Provider<Locale> localeProvider) {
    return new ProfileActivity_MembersInjector(prefsProvider, localeProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Prefs is set before locale, but neither setter reads the other field, so the order carries
    // no dependency.
    injectPrefs(instance, prefsProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  public static void injectPrefs(ProfileActivity instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }

  public static void injectLocale(ProfileActivity instance, Locale locale) {
    instance.locale = locale;
  }
}
