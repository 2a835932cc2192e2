/*
 * Builds a media source for an overlay video ID, with autoplay forced on and muting chosen by the
 * caller.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource

internal class AmaliaVideoOverlayMediaSourceFactory(
    private val mcMediaSourceFactory: MyChannelsMediaSource.Factory,
) {
    fun createMyChannelsMediaSource(
        mcId: String,
        isMuted: Boolean,
    ): MyChannelsMediaSource {
        val mediaSource = mcMediaSourceFactory.create(mcId = mcId)
        // The options are replaced by a copy, so every other playback option keeps its value.
        mediaSource.playbackOptions =
            mediaSource.playbackOptions.copy(
                autoPlay = true,
                autoMute = isMuted,
            )
        return mediaSource
    }
}
