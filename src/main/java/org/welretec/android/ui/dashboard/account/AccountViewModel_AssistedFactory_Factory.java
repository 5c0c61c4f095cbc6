/*
 * Supplies AccountViewModel_AssistedFactory instances to the graph. Each get() builds a new
 * assisted factory and hands it the repository provider itself, not a resolved ApiRepository, so
 * no repository is fetched until a view model is created.
 */
package org.welretec.android.ui.dashboard.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class AccountViewModel_AssistedFactory_Factory implements Factory<AccountViewModel_AssistedFactory> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public AccountViewModel_AssistedFactory_Factory(
      Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public AccountViewModel_AssistedFactory get() {
    return newInstance(apiRepositoryProvider);
  }

  public static AccountViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new AccountViewModel_AssistedFactory_Factory(apiRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the provider. get() also routes through it.
   */
  public static AccountViewModel_AssistedFactory newInstance(
      Provider<ApiRepository> apiRepository) {
    return new AccountViewModel_AssistedFactory(apiRepository);
  }
}
