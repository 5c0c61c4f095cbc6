/*
 * Supplies PasswordViewModel_AssistedFactory instances to the graph. Each get() builds a new
 * assisted factory and gives it the repository provider itself, not a resolved ApiRepository, so
 * no repository is fetched until a view model is created.
 */
package org.welretec.android.ui.dashboard.account.password;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class PasswordViewModel_AssistedFactory_Factory implements Factory<PasswordViewModel_AssistedFactory> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public PasswordViewModel_AssistedFactory_Factory(
      Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public PasswordViewModel_AssistedFactory get() {
    return newInstance(apiRepositoryProvider);
  }

  public static PasswordViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new PasswordViewModel_AssistedFactory_Factory(apiRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the provider. get() also goes through it.
   */
  public static PasswordViewModel_AssistedFactory newInstance(
      Provider<ApiRepository> apiRepository) {
    return new PasswordViewModel_AssistedFactory(apiRepository);
  }
}
