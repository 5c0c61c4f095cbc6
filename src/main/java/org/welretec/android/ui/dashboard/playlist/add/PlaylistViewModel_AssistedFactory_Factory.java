/*
 * Dagger factory for PlaylistViewModel_AssistedFactory that holds the four providers its
 * constructor needs. The static create stores them, get forwards them through newInstance, and the
 * assisted factory itself resolves them only when a view model is built.
 */
package org.welretec.android.ui.dashboard.playlist.add;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;
import org.welretec.android.data.repository.QuranRepository;

public final class PlaylistViewModel_AssistedFactory_Factory implements Factory<PlaylistViewModel_AssistedFactory> {
  private final Provider<QuranRepository> quranRepositoryProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Context> contextProvider;

  public PlaylistViewModel_AssistedFactory_Factory(Provider<QuranRepository> quranRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<Locale> localeProvider,
      Provider<Context> contextProvider) {
    this.quranRepositoryProvider = quranRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localeProvider = localeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistViewModel_AssistedFactory get() {
    // Each get builds a new assisted factory around the same four providers. Nothing is cached,
    // unlike the single shared instance that MushafViewModel_AssistedFactory_Factory returns.
    return newInstance(quranRepositoryProvider, apiRepositoryProvider, localeProvider, contextProvider);
  }

  public static PlaylistViewModel_AssistedFactory_Factory create(
      Provider<QuranRepository> quranRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<Locale> localeProvider,
      Provider<Context> contextProvider) {
    // Only stores the providers; none of them is queried here.
    return new PlaylistViewModel_AssistedFactory_Factory(quranRepositoryProvider, apiRepositoryProvider, localeProvider, contextProvider);
  }

  public static PlaylistViewModel_AssistedFactory newInstance(
      Provider<QuranRepository> quranRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<Locale> localeProvider,
      Provider<Context> contextProvider) {
    // Providers pass through unresolved in the order quran repository, api repository, locale,
    // context. This order must match the assisted factory's constructor, because the two
    // repository parameters would be checked by type but a mix-up among same-typed parameters
    // would not be.
    return new PlaylistViewModel_AssistedFactory(quranRepositoryProvider, apiRepositoryProvider, localeProvider, contextProvider);
  }
}
