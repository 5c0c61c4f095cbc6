/*
 * Builds PlaylistViewModel instances from four providers: QuranRepository, ApiRepository, Locale
 * and the application Context. The providers are stored at construction and queried only inside
 * create, once each for every view model built.
 */
package org.welretec.android.ui.dashboard.playlist.add;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;
import org.welretec.android.data.repository.QuranRepository;

public final class PlaylistViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaylistViewModel> {
  private final Provider<QuranRepository> quranRepository;

  private final Provider<ApiRepository> apiRepository;

  private final Provider<Locale> locale;

  private final Provider<Context> context;

  @Inject
  PlaylistViewModel_AssistedFactory(Provider<QuranRepository> quranRepository,
      Provider<ApiRepository> apiRepository, Provider<Locale> locale, @ApplicationContext Provider<Context> context) {
    this.quranRepository = quranRepository;
    this.apiRepository = apiRepository;
    this.locale = locale;
    this.context = context;
  }

  @Override
  public PlaylistViewModel create(SavedStateHandle handle) {
    // The argument order must match PlaylistViewModel's constructor: the two repositories, then
    // locale, then context. The SavedStateHandle is not passed on.
    return new PlaylistViewModel(quranRepository.get(), apiRepository.get(), locale.get(), context.get());
  }
}
