package org.welretec.android.ui.dashboard.account.password;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A Dagger module that binds the assisted factory of PasswordViewModel into the ViewModel factory map.
 */
@dagger.Module
public interface PasswordViewModel_HiltModule {

  /**
   * The key must equal PasswordViewModel's fully qualified class name; moving or renaming that
   * class needs this string changed too.
   */
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.account.password.PasswordViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PasswordViewModel_AssistedFactory factory);
}
