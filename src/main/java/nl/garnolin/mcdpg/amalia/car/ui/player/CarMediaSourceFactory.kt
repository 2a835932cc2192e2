/*
 * Parses a play media id into a car media source. A podcast id becomes an intent that carries
 * fresh tracking parameters. A radio id is looked up in the repository and mapped to a playable,
 * and a failed lookup gives null.
 */
package nl.garnolin.mcdpg.amalia.car.ui.player

import nl.garnolin.mcdpg.amalia.car.data.mapper.RadioStationMediaMapper
import nl.garnolin.mcdpg.amalia.car.data.repository.RadioRepository
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouteFactory
import nl.garnolin.mcdpg.amalia.car.ui.router.CarUriFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Reads a playable media id ("/play/podcast/{id}", "/play/radio/{id}"); null for any other id or a
 * radio station that is not found.
 */
internal class CarMediaSourceFactory(
    private val radioRepository: RadioRepository,
    private val carUriFactory: CarUriFactory,
    private val radioStationMediaMapper: RadioStationMediaMapper,
    private val sessionIdProvider: AmaliaPlayerModernSessionIdProvider,
) {
    suspend fun create(mediaId: String): CarMediaSource? {
        val segments = carUriFactory.create(mediaId).pathSegments
        // For "/play/podcast/42" the segments are play, podcast and 42; any other segment count or
        // first segment, such as a browse path, gives null.
        if (segments.size != 3 || segments[0] != CarRouteFactory.PLAY) return null
        val id = segments[2]
        return when (segments[1]) {
            // Podcast ids are not checked here. A new session id is taken on every call, so each
            // resolved episode carries its own session id, with click-to-play as the starting
            // method.
            CarRouteFactory.PODCAST -> CarMediaSource.Podcast(
                AmaliaPodcastIntent(
                    mcId = id,
                    audioTrackingParameters = AmaliaAudioTrackingParameters(
                        sessionIdProvider.new(),
                        AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
                        MCDPGAudioPlayerPlaybackMode.Unknown,
                    ),
                )
            )

            // The "radio" segment here is RADIO_STATION, not the "/radio" browse section. A failed
            // lookup's error is dropped, and the id then reads as unplayable.
            CarRouteFactory.RADIO_STATION -> when (val station = radioRepository.findRadioStation(id)) {
                is AmaliaResult.Success -> CarMediaSource.Radio(radioStationMediaMapper.create(station.value))
                is AmaliaResult.Failure -> null
            }

            else -> null
        }
    }
}
