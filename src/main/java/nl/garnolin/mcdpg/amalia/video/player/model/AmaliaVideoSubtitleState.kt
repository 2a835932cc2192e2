/*
 * Implemented by playback states; subtitleCues may be null.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

/**
 * A video playback state that carries the subtitle cues shown at the moment.
 */
interface AmaliaVideoSubtitleState {
    val subtitleCues: AmaliaSubtitleCues?
}
