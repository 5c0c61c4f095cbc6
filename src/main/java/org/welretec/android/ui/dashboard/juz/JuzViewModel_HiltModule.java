/*
 * Puts JuzViewModel_AssistedFactory into a Dagger map of ViewModel assisted factories, keyed by
 * JuzViewModel's fully qualified class name, which the key string must match.
 */
package org.welretec.android.ui.dashboard.juz;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface JuzViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.juz.JuzViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(JuzViewModel_AssistedFactory factory);
}
