/*
 * Builds ForgotPasswordViewModel instances on demand. Each create call pulls an ApiRepository from
 * the stored provider and passes it to the view model constructor. The SavedStateHandle argument
 * is ignored.
 */
package org.welretec.android.ui.sign.forgot;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class ForgotPasswordViewModel_AssistedFactory implements ViewModelAssistedFactory<ForgotPasswordViewModel> {
  private final Provider<ApiRepository> apiRepository;

  @Inject
  ForgotPasswordViewModel_AssistedFactory(Provider<ApiRepository> apiRepository) {
    this.apiRepository = apiRepository;
  }

  @Override
  public ForgotPasswordViewModel create(SavedStateHandle handle) {
    // The provider is asked on every call, so how it is bound decides whether view models share
    // one repository.
    return new ForgotPasswordViewModel(apiRepository.get());
  }
}
