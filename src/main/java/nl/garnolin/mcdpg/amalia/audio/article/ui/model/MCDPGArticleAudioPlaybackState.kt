/*
 * Two-value enum used only inside the Ready state; loading and error are separate states.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.model

/**
 * Whether a ready article audio clip is playing or paused.
 */
public enum class MCDPGArticleAudioPlaybackState {
    Playing,
    Paused,
}
