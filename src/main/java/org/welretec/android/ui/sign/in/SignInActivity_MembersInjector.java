/*
 * Fills the prefs and locale fields of a SignInActivity. On each call, injectMembers pulls one
 * PreferenceProvider and one Locale from their providers. It then assigns them through the static
 * injectPrefs and injectLocale helpers, prefs first.
 */
package org.welretec.android.ui.sign.in;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  private final Provider<Locale> localeProvider;

  public SignInActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider,
      Provider<Locale> localeProvider) {
    this.prefsProvider = prefsProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<PreferenceProvider> prefsProvider, Provider<Locale> localeProvider) {
    return new SignInActivity_MembersInjector(prefsProvider, localeProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    injectPrefs(instance, prefsProvider.get());
    // Neither helper reads the other's field, so the two assignments do not depend on their order.
    injectLocale(instance, localeProvider.get());
  }

  public static void injectPrefs(SignInActivity instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }

  /**
   * This writes the field directly, so locale must not be private in SignInActivity and must be
   * reachable from this package.
   */
  public static void injectLocale(SignInActivity instance, Locale locale) {
    instance.locale = locale;
  }
}
