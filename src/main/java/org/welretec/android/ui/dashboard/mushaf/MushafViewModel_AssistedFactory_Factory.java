/*
 * Supplies MushafViewModel_AssistedFactory objects. The assisted factory needs no inputs, so one
 * shared factory instance sits in a holder class and every create call returns it.
 */
package org.welretec.android.ui.dashboard.mushaf;

import dagger.internal.Factory;

public final class MushafViewModel_AssistedFactory_Factory implements Factory<MushafViewModel_AssistedFactory> {
  @Override
  public MushafViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static MushafViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MushafViewModel_AssistedFactory newInstance() {
    return new MushafViewModel_AssistedFactory();
  }

  /**
   * The JVM initializes this holder once, on the first create call, so INSTANCE is not built until
   * it is first needed.
   */
  private static final class InstanceHolder {
    private static final MushafViewModel_AssistedFactory_Factory INSTANCE = new MushafViewModel_AssistedFactory_Factory();
  }
}
