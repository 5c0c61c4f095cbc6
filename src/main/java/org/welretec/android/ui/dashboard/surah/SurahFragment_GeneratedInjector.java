/*
 * Declares the one method through which a SurahFragment instance receives its injected
 * dependencies.
 */
package org.welretec.android.ui.dashboard.surah;

public interface SurahFragment_GeneratedInjector {
  void injectSurahFragment(SurahFragment fragment);
}
