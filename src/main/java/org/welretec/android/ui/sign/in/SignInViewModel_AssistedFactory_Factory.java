/*
 * Supplies SignInViewModel_AssistedFactory instances to Dagger. The static create wraps an
 * ApiRepository provider, and each get call makes a new factory through newInstance. That factory
 * keeps the provider itself, so no repository is resolved until a view model is built.
 */
package org.welretec.android.ui.sign.in;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class SignInViewModel_AssistedFactory_Factory implements Factory<SignInViewModel_AssistedFactory> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public SignInViewModel_AssistedFactory_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public SignInViewModel_AssistedFactory get() {
    return newInstance(apiRepositoryProvider);
  }

  public static SignInViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new SignInViewModel_AssistedFactory_Factory(apiRepositoryProvider);
  }

  public static SignInViewModel_AssistedFactory newInstance(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new SignInViewModel_AssistedFactory(apiRepositoryProvider);
  }
}
