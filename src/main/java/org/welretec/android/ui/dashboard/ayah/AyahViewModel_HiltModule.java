/*
 * Registers AyahViewModel_AssistedFactory in a string-keyed map of ViewModel factories.
 */
package org.welretec.android.ui.dashboard.ayah;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AyahViewModel_HiltModule {
  /**
   * Binds exposes the existing factory under AyahViewModel's fully qualified class name, with no
   * new instance created.
   */
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.ayah.AyahViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AyahViewModel_AssistedFactory factory);
}
