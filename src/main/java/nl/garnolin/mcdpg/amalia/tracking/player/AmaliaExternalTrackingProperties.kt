/*
 * Carries the optional playback mode and article id for one player.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

internal data class AmaliaExternalTrackingProperties(
    val videoPlayerPlaybackMode: String?,
    val articleId: String?
)
