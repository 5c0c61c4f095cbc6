/*
 * Registers ForgotPasswordViewModel_AssistedFactory in a multibound map of view model factories.
 * The map key is the fully qualified ForgotPasswordViewModel class name, so looking up that exact
 * string yields this factory.
 */
package org.welretec.android.ui.sign.forgot;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ForgotPasswordViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.sign.forgot.ForgotPasswordViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ForgotPasswordViewModel_AssistedFactory factory);
}
