/*
 * Supplies AyahViewModel_AssistedFactory instances for the dependency graph from four Providers.
 * It passes the Providers themselves, unresolved, into each factory. Resolution therefore happens
 * later, inside that factory's create call.
 */
package org.welretec.android.ui.dashboard.ayah;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;
import org.welretec.android.data.repository.QuranRepository;

public final class AyahViewModel_AssistedFactory_Factory implements Factory<AyahViewModel_AssistedFactory> {
  private final Provider<QuranRepository> quranRepositoryProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Context> contextProvider;

  /**
   * The four Providers are stored in the order the assisted factory's constructor takes them. The
   * context Provider here carries no qualifier; the ApplicationContext qualifier appears only on
   * the assisted factory's own constructor.
   */
  public AyahViewModel_AssistedFactory_Factory(Provider<QuranRepository> quranRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<Locale> localeProvider,
      Provider<Context> contextProvider) {
    this.quranRepositoryProvider = quranRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localeProvider = localeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AyahViewModel_AssistedFactory get() {
    // Each get call builds a new assisted factory from the same four stored Providers.
    return newInstance(quranRepositoryProvider, apiRepositoryProvider, localeProvider, contextProvider);
  }

  public static AyahViewModel_AssistedFactory_Factory create(
      Provider<QuranRepository> quranRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<Locale> localeProvider,
      Provider<Context> contextProvider) {
    return new AyahViewModel_AssistedFactory_Factory(quranRepositoryProvider, apiRepositoryProvider, localeProvider, contextProvider);
  }

  /**
   * newInstance forwards its four arguments unchanged and in order, so swapping two same-typed
   * positions here would pass the wrong Provider through.
   */
  public static AyahViewModel_AssistedFactory newInstance(
      Provider<QuranRepository> quranRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<Locale> localeProvider,
      Provider<Context> contextProvider) {
    return new AyahViewModel_AssistedFactory(quranRepositoryProvider, apiRepositoryProvider, localeProvider, contextProvider);
  }
}
