/*
 * Sets the prefs field of a DashboardActivity. Each injectMembers call asks prefsProvider for a
 * PreferenceProvider and stores it through the static injectPrefs.
 */
package org.welretec.android.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public DashboardActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new DashboardActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(DashboardActivity instance, PreferenceProvider prefs) {
    // The field is written directly, so prefs must remain non-private and reachable from this
    // package.
    instance.prefs = prefs;
  }
}
