/*
 * Marker interface with no members; playback states need only be Parcelable.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.player

import android.os.Parcelable

public interface AmaliaPlayerPlaybackState : Parcelable
