/*
 * Registers ProfileViewModel_AssistedFactory in a string-keyed map of ViewModel factories.
 */
package org.welretec.android.ui.dashboard.account.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProfileViewModel_HiltModule {
  /**
   * Binds adds no new object; it exposes the existing factory under ProfileViewModel's fully
   * qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.account.profile.ProfileViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ProfileViewModel_AssistedFactory factory);
}
