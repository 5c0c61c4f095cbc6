/*
 * Declares the hook that injects dependencies into a DashboardActivity.
 */
package org.welretec.android.ui.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
