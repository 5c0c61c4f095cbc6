/*
 * Fills an AddPlaylistActivity's prefs field with a PreferenceProvider. injectMembers asks the
 * held provider for a value on each call and delegates to the static injectPrefs. injectPrefs can
 * also take a value that has already been resolved.
 */
package org.welretec.android.ui.dashboard.playlist.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class AddPlaylistActivity_MembersInjector implements MembersInjector<AddPlaylistActivity> {
  private final Provider<PreferenceProvider> prefsProvider;

  public AddPlaylistActivity_MembersInjector(Provider<PreferenceProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AddPlaylistActivity> create(
      Provider<PreferenceProvider> prefsProvider) {
    return new AddPlaylistActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AddPlaylistActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(AddPlaylistActivity instance, PreferenceProvider prefs) {
    // Assigns the field directly, so prefs must not be private in AddPlaylistActivity. It holds
    // nothing until injection has run.
    instance.prefs = prefs;
  }
}
