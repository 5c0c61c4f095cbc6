/*
 * Puts PlaylistViewModel_AssistedFactory into a Dagger map of ViewModel assisted factories, keyed
 * by PlaylistViewModel's fully qualified class name, which the key string must match.
 */
package org.welretec.android.ui.dashboard.playlist.add;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PlaylistViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.welretec.android.ui.dashboard.playlist.add.PlaylistViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PlaylistViewModel_AssistedFactory factory);
}
