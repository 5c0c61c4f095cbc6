/*
 * Callbacks for the play, pause, next and previous track controls.
 */
package org.welretec.android.utils.listener

interface Playable {

    fun onTrackPlay()

    fun onTrackPause()

    fun onTrackNext()

    fun onTrackPrevious()
}
