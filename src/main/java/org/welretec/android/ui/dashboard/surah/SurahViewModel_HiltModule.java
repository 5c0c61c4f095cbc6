/*
 * Registers SurahViewModel_AssistedFactory in a multibound map of view model factories. The map
 * key is the fully qualified SurahViewModel class name, so looking up that exact string yields
 * this factory.
 */
package org.welretec.android.ui.dashboard.surah;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SurahViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.surah.SurahViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SurahViewModel_AssistedFactory factory);
}
