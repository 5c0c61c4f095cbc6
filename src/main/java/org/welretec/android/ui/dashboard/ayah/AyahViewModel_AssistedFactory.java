/*
 * Builds an AyahViewModel from four Providers: a Quran repository, an API repository, a Locale and
 * an application Context. All four are resolved at each create call and passed to the constructor
 * in that fixed order.
 */
package org.welretec.android.ui.dashboard.ayah;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import org.welretec.android.data.repository.ApiRepository;
import org.welretec.android.data.repository.QuranRepository;

public final class AyahViewModel_AssistedFactory implements ViewModelAssistedFactory<AyahViewModel> {
  private final Provider<QuranRepository> quranRepository;

  private final Provider<ApiRepository> apiRepository;

  private final Provider<Locale> locale;

  private final Provider<Context> context;

  /**
   * The ApplicationContext qualifier picks the application-wide Context binding, not an
   * activity's, for the context Provider.
   */
  @Inject
  AyahViewModel_AssistedFactory(Provider<QuranRepository> quranRepository,
      Provider<ApiRepository> apiRepository, Provider<Locale> locale, @ApplicationContext Provider<Context> context) {
    this.quranRepository = quranRepository;
    this.apiRepository = apiRepository;
    this.locale = locale;
    this.context = context;
  }

  @Override
  public AyahViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is unused. Argument order must match AyahViewModel's constructor: Quran
    // repository, API repository, locale, context.
    return new AyahViewModel(quranRepository.get(), apiRepository.get(), locale.get(), context.get());
  }
}
