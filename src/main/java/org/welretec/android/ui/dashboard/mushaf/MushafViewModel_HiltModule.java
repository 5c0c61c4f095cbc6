/*
 * Puts MushafViewModel_AssistedFactory into a Dagger map of ViewModel assisted factories, keyed by
 * MushafViewModel's fully qualified class name, which the key string must match.
 */
package org.welretec.android.ui.dashboard.mushaf;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MushafViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.mushaf.MushafViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MushafViewModel_AssistedFactory factory);
}
