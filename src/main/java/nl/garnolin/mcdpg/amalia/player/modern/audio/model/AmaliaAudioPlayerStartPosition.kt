/*
 * Two start options for audio playback: from the beginning, or resume.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.model

public enum class AmaliaAudioPlayerStartPosition {
    Beginning,
    Resume,
}
