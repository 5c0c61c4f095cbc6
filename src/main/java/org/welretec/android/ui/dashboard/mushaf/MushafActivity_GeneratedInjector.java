/*
 * Declares the hook through which a MushafActivity receives its injected dependencies.
 */
package org.welretec.android.ui.dashboard.mushaf;

public interface MushafActivity_GeneratedInjector {
  void injectMushafActivity(MushafActivity mushafActivity);
}
