/*
 * Declares the one call that hands a FreeSubcriptionActivity over so its fields get filled.
 */
package org.welretec.android.ui.dashboard.account.subcription.free;

public interface FreeSubcriptionActivity_GeneratedInjector {
  void injectFreeSubcriptionActivity(FreeSubcriptionActivity freeSubcriptionActivity);
}
