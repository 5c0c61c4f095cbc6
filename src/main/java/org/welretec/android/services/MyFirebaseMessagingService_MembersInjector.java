/*
 * Fills the prefs and locale fields of a MyFirebaseMessagingService. injectMembers resolves each
 * provider once per call, prefs first and then locale. It writes the values through the static
 * injectors, which can also set a single field on their own.
 */
package org.welretec.android.services;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<PreferenceProvider> prefsProvider;

  private final Provider<Locale> localeProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<PreferenceProvider> prefsProvider,
      Provider<Locale> localeProvider) {
    this.prefsProvider = prefsProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<PreferenceProvider> prefsProvider, Provider<Locale> localeProvider) {
    return new MyFirebaseMessagingService_MembersInjector(prefsProvider, localeProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectPrefs(instance, prefsProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  public static void injectPrefs(MyFirebaseMessagingService instance,
      PreferenceProvider prefs) {
    // Assigns the field directly, so prefs and locale must stay non-private and visible in this
    // package.
    instance.prefs = prefs;
  }

  public static void injectLocale(MyFirebaseMessagingService instance, Locale locale) {
    instance.locale = locale;
  }
}
