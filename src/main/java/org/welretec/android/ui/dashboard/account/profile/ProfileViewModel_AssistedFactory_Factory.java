/*
 * Supplies ProfileViewModel_AssistedFactory instances for the dependency graph. It keeps the
 * ApiRepository Provider and passes that Provider itself, not a resolved repository, into each
 * factory it builds.
 */
package org.welretec.android.ui.dashboard.account.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class ProfileViewModel_AssistedFactory_Factory implements Factory<ProfileViewModel_AssistedFactory> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public ProfileViewModel_AssistedFactory_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ProfileViewModel_AssistedFactory get() {
    // Each get call builds a new factory. The static create and newInstance let code build this
    // Factory, or the assisted factory, straight from a Provider.
    return newInstance(apiRepositoryProvider);
  }

  public static ProfileViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ProfileViewModel_AssistedFactory_Factory(apiRepositoryProvider);
  }

  public static ProfileViewModel_AssistedFactory newInstance(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ProfileViewModel_AssistedFactory(apiRepositoryProvider);
  }
}
