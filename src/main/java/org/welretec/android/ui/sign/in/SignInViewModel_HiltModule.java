/*
 * Registers SignInViewModel_AssistedFactory in a multibound map of view model factories. The map
 * key is the fully qualified SignInViewModel class name, so looking up that exact string yields
 * this factory.
 */
package org.welretec.android.ui.sign.in;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SignInViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.sign.in.SignInViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SignInViewModel_AssistedFactory factory);
}
