/*
 * Declares the hook through which an AddPlaylistActivity receives its injected dependencies.
 */
package org.welretec.android.ui.dashboard.playlist.add;

public interface AddPlaylistActivity_GeneratedInjector {
  void injectAddPlaylistActivity(AddPlaylistActivity addPlaylistActivity);
}
