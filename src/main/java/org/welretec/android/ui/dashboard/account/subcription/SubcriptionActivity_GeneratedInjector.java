/*
 * Declares the one call that hands a SubcriptionActivity over so its fields get filled.
 */
package org.welretec.android.ui.dashboard.account.subcription;

public interface SubcriptionActivity_GeneratedInjector {
  void injectSubcriptionActivity(SubcriptionActivity subcriptionActivity);
}
