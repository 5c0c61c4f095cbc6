/*
 * Builds SurahViewModel instances on demand. Each create call pulls a QuranRepository from the
 * stored provider and passes it to the view model constructor. The SavedStateHandle argument is
 * accepted but not passed on.
 */
package org.welretec.android.ui.dashboard.surah;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.QuranRepository;

public final class SurahViewModel_AssistedFactory implements ViewModelAssistedFactory<SurahViewModel> {
  private final Provider<QuranRepository> quranRepository;

  @Inject
  SurahViewModel_AssistedFactory(Provider<QuranRepository> quranRepository) {
    this.quranRepository = quranRepository;
  }

  @Override
  public SurahViewModel create(SavedStateHandle handle) {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on how that provider is bound.
    return new SurahViewModel(quranRepository.get());
  }
}
