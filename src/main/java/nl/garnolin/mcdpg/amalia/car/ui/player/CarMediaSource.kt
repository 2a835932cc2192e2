/*
 * A sealed result of reading a playable media id, so resolution must handle both cases: a podcast
 * intent that still has to be resolved, or a radio playable that is ready for the mapper.
 */
package nl.garnolin.mcdpg.amalia.car.ui.player

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent

/**
 * What a playable media id of the browse tree stands for: a podcast episode still to be resolved,
 * or a radio station ready to play.
 */
internal sealed interface CarMediaSource {
    data class Podcast(val intent: AmaliaPodcastIntent) : CarMediaSource

    data class Radio(val playable: AmaliaAudioPlayable) : CarMediaSource
}
