/*
 * Builds JuzViewModel instances for Hilt's ViewModel factory. It keeps a QuranRepository provider
 * and asks it for a repository on each create call, so the repository is resolved only when a view
 * model is built.
 */
package org.welretec.android.ui.dashboard.juz;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.QuranRepository;

public final class JuzViewModel_AssistedFactory implements ViewModelAssistedFactory<JuzViewModel> {
  private final Provider<QuranRepository> quranRepository;

  @Inject
  JuzViewModel_AssistedFactory(Provider<QuranRepository> quranRepository) {
    this.quranRepository = quranRepository;
  }

  @Override
  public JuzViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used; only the repository reaches the view model.
    return new JuzViewModel(quranRepository.get());
  }
}
