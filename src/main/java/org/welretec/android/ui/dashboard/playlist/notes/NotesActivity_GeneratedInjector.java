/*
 * Declares the one method through which a NotesActivity instance receives its injected
 * dependencies.
 */
package org.welretec.android.ui.dashboard.playlist.notes;

public interface NotesActivity_GeneratedInjector {
  void injectNotesActivity(NotesActivity activity);
}
