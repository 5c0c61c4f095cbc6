/*
 * Registers FreeSubcriptionViewModel_AssistedFactory in a string-keyed map of ViewModel factories.
 */
package org.welretec.android.ui.dashboard.account.subcription.free;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FreeSubcriptionViewModel_HiltModule {
  /**
   * The map key is FreeSubcriptionViewModel's fully qualified class name, and Binds maps it to the
   * existing factory without creating another object.
   */
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.account.subcription.free.FreeSubcriptionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      FreeSubcriptionViewModel_AssistedFactory factory);
}
