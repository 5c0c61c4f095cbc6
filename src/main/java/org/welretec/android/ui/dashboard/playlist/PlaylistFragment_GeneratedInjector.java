/*
 * Declares the hook through which a PlaylistFragment receives its injected dependencies.
 */
package org.welretec.android.ui.dashboard.playlist;

public interface PlaylistFragment_GeneratedInjector {
  void injectPlaylistFragment(PlaylistFragment playlistFragment);
}
