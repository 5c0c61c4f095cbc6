/*
 * Declares the one call that hands a ProfileActivity over so its fields get filled.
 */
package org.welretec.android.ui.dashboard.account.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
