/*
 * Builds preconfigured media sources: podcast and radio sources get adjusted playback and control
 * options, while video sources keep their defaults. Each option change goes through copy, so
 * fields that are not named keep their existing values.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.factory

import nl.garnolin.mcdpg.amalia.model.ControlOptions
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource

class MCDPGMediaSourceFactory {

    fun createMyChannelsPodcast(mcId: String): MyChannelsPodcastMediaSource =
        MyChannelsPodcastMediaSource(id = mcId).apply {
            // Podcasts hide the skip buttons, do not jump to the next item at the end, and show
            // the start offset.
            playbackOptions = playbackOptions.copy(
                showSkipButtons = false,
                jumpToNextAtEnd = false,
                showStartOffsetInSeconds = true
            )

            controlOptions = controlOptions.copy(
                showPlaybackRate = true
            )
        }

    /**
     * No options are overridden here, and embedType defaults to Video.
     */
    fun createMyChannelsVideo(
        mcId: String,
        embedType: MyChannelsMediaSource.EmbedType = MyChannelsMediaSource.EmbedType.Video,
    ): MyChannelsMediaSource =
        MyChannelsMediaSource(
            mcId = mcId,
            embedType = embedType,
        )

    fun createRadio(
        id: String,
        stream: String,
        thumbnail: String,
        name: String,
    ): RadioMediaSource =
        RadioMediaSource(
            id = id,
            stream = stream,
            thumbnail = thumbnail,
            name = name,
        ).apply {
            // These match the podcast settings except that the start offset is hidden; both
            // sources enable the playback rate control.
            playbackOptions = playbackOptions.copy(
                showSkipButtons = false,
                jumpToNextAtEnd = false,
                showStartOffsetInSeconds = false
            )

            controlOptions = controlOptions.copy(
                showPlaybackRate = true
            )
        }
}
