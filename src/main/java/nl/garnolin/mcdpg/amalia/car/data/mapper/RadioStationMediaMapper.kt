/*
 * Turns a radio station into a live audio playable for the player by choosing one stream URL and
 * attaching fresh tracking parameters. create calls pickStream first, so a station with no stream
 * throws before any playable is built. Each call asks the session id provider for a new id, so two
 * playables made from the same station get separate sessions.
 */
package nl.garnolin.mcdpg.amalia.car.data.mapper

import nl.garnolin.mcdpg.amalia.car.data.model.RadioStation
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNoStreamsException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider

/**
 * Maps a RadioStation to an AmaliaAudioPlayable, preferring the AAC stream over the MP3 stream.
 * The station name is used as title.
 */
class RadioStationMediaMapper(
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider
) {
    private fun pickStream(station: RadioStation): String {
        val streams = station.streams

        // AAC wins when both are set. If aac is null and mp3 is set, the MP3 URL is used. If both
        // are null, AmaliaAudioNoStreamsException is thrown.
        return streams.aac ?: streams.mp3 ?: throw AmaliaAudioNoStreamsException()
    }

    fun create(station: RadioStation): AmaliaAudioPlayable {
        val stream = pickStream(station)

        // Unnamed arguments such as 0L and null depend on the constructor's parameter order. Named
        // arguments placed before them must stay in their own positions for this call to compile.
        return AmaliaAudioPlayable(
            mediaId = station.id,
            type = PlaybackType.Audio.Radio,
            0L,
            url = stream,
            imageUrl = station.thumbnail,
            title = station.name,
            null,
            isPremium = false,
            isLive = true,
            0L,
            null,
            null,
            trackingParameters = AmaliaAudioTrackingParameters(
                sessionIdFactory.new(),
                AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
                MCDPGAudioPlayerPlaybackMode.Unknown,
            )
        )
    }
}
