/*
 * Fills a SubcriptionActivity's single prefs field from a PreferenceProvider Provider kept since
 * construction. injectMembers resolves the Provider on every call. The static injectPrefs assigns
 * a value the caller already holds.
 */
package org.welretec.android.ui.dashboard.account.subcription;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class SubcriptionActivity_MembersInjector implements MembersInjector<SubcriptionActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public SubcriptionActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SubcriptionActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new SubcriptionActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SubcriptionActivity instance) {
    // The Provider is asked anew for each activity, so nothing is cached in this injector between
    // calls.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SubcriptionActivity instance, PreferenceProvider prefs) {
    instance.prefs = prefs;
  }
}
