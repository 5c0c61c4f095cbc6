/*
 * Supplies SurahViewModel_AssistedFactory instances to Dagger. The static create wraps a
 * QuranRepository provider, and each get call builds a fresh factory through newInstance. That
 * factory receives the provider itself rather than a resolved repository, so no repository is
 * fetched until a view model is actually created.
 */
package org.welretec.android.ui.dashboard.surah;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.repository.QuranRepository;

public final class SurahViewModel_AssistedFactory_Factory implements Factory<SurahViewModel_AssistedFactory> {
  private final Provider<QuranRepository> quranRepositoryProvider;

  public SurahViewModel_AssistedFactory_Factory(Provider<QuranRepository> quranRepositoryProvider) {
    this.quranRepositoryProvider = quranRepositoryProvider;
  }

  @Override
  public SurahViewModel_AssistedFactory get() {
    return newInstance(quranRepositoryProvider);
  }

  public static SurahViewModel_AssistedFactory_Factory create(
      Provider<QuranRepository> quranRepositoryProvider) {
    return new SurahViewModel_AssistedFactory_Factory(quranRepositoryProvider);
  }

  public static SurahViewModel_AssistedFactory newInstance(
      Provider<QuranRepository> quranRepositoryProvider) {
    return new SurahViewModel_AssistedFactory(quranRepositoryProvider);
  }
}
