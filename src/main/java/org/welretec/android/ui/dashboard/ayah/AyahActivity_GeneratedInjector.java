/*
 * Declares the one call that hands an AyahActivity over so its fields get filled.
 */
package org.welretec.android.ui.dashboard.ayah;

public interface AyahActivity_GeneratedInjector {
  void injectAyahActivity(AyahActivity ayahActivity);
}
