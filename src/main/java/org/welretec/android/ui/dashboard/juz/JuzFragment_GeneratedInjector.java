/*
 * Declares the hook through which a JuzFragment receives its injected dependencies.
 */
package org.welretec.android.ui.dashboard.juz;

public interface JuzFragment_GeneratedInjector {
  void injectJuzFragment(JuzFragment juzFragment);
}
