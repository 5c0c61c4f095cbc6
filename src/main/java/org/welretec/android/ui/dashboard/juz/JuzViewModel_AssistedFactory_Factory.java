/*
 * Dagger factory that yields JuzViewModel_AssistedFactory objects from a QuranRepository provider.
 * The static create wraps the provider in a new factory, and get or newInstance builds the
 * assisted factory from it.
 */
package org.welretec.android.ui.dashboard.juz;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.repository.QuranRepository;

public final class JuzViewModel_AssistedFactory_Factory implements Factory<JuzViewModel_AssistedFactory> {
  private final Provider<QuranRepository> quranRepositoryProvider;

  public JuzViewModel_AssistedFactory_Factory(Provider<QuranRepository> quranRepositoryProvider) {
    this.quranRepositoryProvider = quranRepositoryProvider;
  }

  @Override
  public JuzViewModel_AssistedFactory get() {
    // Passes the provider itself rather than a resolved repository, so resolution waits until
    // JuzViewModel_AssistedFactory.create runs.
    return newInstance(quranRepositoryProvider);
  }

  public static JuzViewModel_AssistedFactory_Factory create(
      Provider<QuranRepository> quranRepositoryProvider) {
    return new JuzViewModel_AssistedFactory_Factory(quranRepositoryProvider);
  }

  public static JuzViewModel_AssistedFactory newInstance(
      Provider<QuranRepository> quranRepositoryProvider) {
    return new JuzViewModel_AssistedFactory(quranRepositoryProvider);
  }
}
