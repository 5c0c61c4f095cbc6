/*
 * Supplies FreeSubcriptionViewModel_AssistedFactory instances for the dependency graph. It holds
 * the ApiRepository Provider and hands the Provider itself, unresolved, to every factory it
 * creates.
 */
package org.welretec.android.ui.dashboard.account.subcription.free;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class FreeSubcriptionViewModel_AssistedFactory_Factory implements Factory<FreeSubcriptionViewModel_AssistedFactory> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public FreeSubcriptionViewModel_AssistedFactory_Factory(
      Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public FreeSubcriptionViewModel_AssistedFactory get() {
    // A fresh assisted factory is built on each get call. The static create and newInstance allow
    // building either object directly from a Provider.
    return newInstance(apiRepositoryProvider);
  }

  public static FreeSubcriptionViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new FreeSubcriptionViewModel_AssistedFactory_Factory(apiRepositoryProvider);
  }

  public static FreeSubcriptionViewModel_AssistedFactory newInstance(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new FreeSubcriptionViewModel_AssistedFactory(apiRepositoryProvider);
  }
}
