/*
 * Builds a FreeSubcriptionViewModel from an ApiRepository Provider whenever a ViewModel of that
 * type is requested.
 */
package org.welretec.android.ui.dashboard.account.subcription.free;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;

public final class FreeSubcriptionViewModel_AssistedFactory implements ViewModelAssistedFactory<FreeSubcriptionViewModel> {
  private final Provider<ApiRepository> apiRepository;

  @Inject
  FreeSubcriptionViewModel_AssistedFactory(Provider<ApiRepository> apiRepository) {
    this.apiRepository = apiRepository;
  }

  @Override
  public FreeSubcriptionViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored. The repository is resolved from the Provider at each create
    // call, not when the factory is made.
    return new FreeSubcriptionViewModel(apiRepository.get());
  }
}
