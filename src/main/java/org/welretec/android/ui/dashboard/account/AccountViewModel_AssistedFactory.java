/*
 * Creates AccountViewModel instances for the ViewModel factory, drawing an ApiRepository from the
 * provider on each create call.
 */
package org.welretec.android.ui.dashboard.account;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class AccountViewModel_AssistedFactory implements ViewModelAssistedFactory<AccountViewModel> {
  private final Provider<ApiRepository> apiRepository;

  @Inject
  AccountViewModel_AssistedFactory(Provider<ApiRepository> apiRepository) {
    // Keeps the provider rather than a repository, so the lookup waits until a view model is
    // actually built.
    this.apiRepository = apiRepository;
  }

  @Override
  public AccountViewModel create(SavedStateHandle handle) {
    return new AccountViewModel(apiRepository.get());
  }
}
