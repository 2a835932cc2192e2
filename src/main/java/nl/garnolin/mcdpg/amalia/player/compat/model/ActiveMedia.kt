/*
 * Immutable value pairing a media id with its PlaybackType; equality compares both fields.
 */
package nl.garnolin.mcdpg.amalia.player.compat.model

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

data class ActiveMedia(
    val id: String,
    val type: PlaybackType
)
