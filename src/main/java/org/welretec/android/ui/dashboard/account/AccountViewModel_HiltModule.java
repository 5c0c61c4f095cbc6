package org.welretec.android.ui.dashboard.account;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A Dagger module that binds the assisted factory of AccountViewModel into the ViewModel factory map.
 */
@dagger.Module
public interface AccountViewModel_HiltModule {

  /**
   * The key must equal AccountViewModel's fully qualified class name; moving or renaming the class
   * needs this string changed.
   */
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.account.AccountViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AccountViewModel_AssistedFactory factory);
}
