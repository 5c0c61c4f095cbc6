/*
 * Creates PasswordViewModel instances for the ViewModel factory, drawing an ApiRepository from the
 * provider on each create call.
 */
package org.welretec.android.ui.dashboard.account.password;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class PasswordViewModel_AssistedFactory implements ViewModelAssistedFactory<PasswordViewModel> {
  private final Provider<ApiRepository> apiRepository;

  @Inject
  PasswordViewModel_AssistedFactory(Provider<ApiRepository> apiRepository) {
    // Stores the provider rather than a repository, so the lookup is deferred until a view model
    // is actually built.
    this.apiRepository = apiRepository;
  }

  @Override
  public PasswordViewModel create(SavedStateHandle handle) {
    return new PasswordViewModel(apiRepository.get());
  }
}
