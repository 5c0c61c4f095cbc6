/*
 * Builds a ProfileViewModel from an ApiRepository Provider whenever a ViewModel of that type is
 * requested.
 */
package org.welretec.android.ui.dashboard.account.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
  private final Provider<ApiRepository> apiRepository;

  @Inject
  ProfileViewModel_AssistedFactory(Provider<ApiRepository> apiRepository) {
    this.apiRepository = apiRepository;
  }

  @Override
  public ProfileViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used. The repository is pulled from the Provider on each create
    // call, not when this factory is built.
    return new ProfileViewModel(apiRepository.get());
  }
}
