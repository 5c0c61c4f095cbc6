/*
 * Builds SignInViewModel instances on demand. Each create call pulls an ApiRepository from the
 * stored provider and passes it to the view model constructor. The SavedStateHandle argument is
 * not used.
 */
package org.welretec.android.ui.sign.in;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class SignInViewModel_AssistedFactory implements ViewModelAssistedFactory<SignInViewModel> {
  private final Provider<ApiRepository> apiRepository;

  @Inject
  SignInViewModel_AssistedFactory(Provider<ApiRepository> apiRepository) {
    this.apiRepository = apiRepository;
  }

  @Override
  public SignInViewModel create(SavedStateHandle handle) {
    // A fresh provider lookup happens per call, so whether view models share one repository
    // depends on how that provider is bound.
    return new SignInViewModel(apiRepository.get());
  }
}
