/*
 * Supplies ForgotPasswordViewModel_AssistedFactory instances to Dagger. The static create wraps an
 * ApiRepository provider, and each get call builds a new factory through newInstance. That factory
 * holds the provider rather than a resolved repository, which defers fetching the repository until
 * a view model is created.
 */
package org.welretec.android.ui.sign.forgot;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class ForgotPasswordViewModel_AssistedFactory_Factory implements Factory<ForgotPasswordViewModel_AssistedFactory> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public ForgotPasswordViewModel_AssistedFactory_Factory(
      Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel_AssistedFactory get() {
    return newInstance(apiRepositoryProvider);
  }

  public static ForgotPasswordViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ForgotPasswordViewModel_AssistedFactory_Factory(apiRepositoryProvider);
  }

  public static ForgotPasswordViewModel_AssistedFactory newInstance(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ForgotPasswordViewModel_AssistedFactory(apiRepositoryProvider);
  }
}
