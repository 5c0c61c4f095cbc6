/*
 * Creates MushafViewModel instances, which take no dependencies; create ignores the
 * SavedStateHandle it is given.
 */
package org.welretec.android.ui.dashboard.mushaf;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class MushafViewModel_AssistedFactory implements ViewModelAssistedFactory<MushafViewModel> {
  @Inject
  MushafViewModel_AssistedFactory() {
  }

  @Override
  public MushafViewModel create(SavedStateHandle handle) {
    return new MushafViewModel();
  }
}
