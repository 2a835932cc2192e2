/*
 * Sealed, so a when over the embed states must cover Loading, Ready and Error.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.model

import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration

/**
 * What the article audio embed shows: the clip is being fetched, it is ready (playing or paused,
 * with the time left), or fetching it failed and can be retried.
 */
public sealed class MCDPGArticleAudioState {

    public data object Loading : MCDPGArticleAudioState()

    /**
     * remainingDuration is never negative when the article audio player builds it, because that
     * player clamps it at zero.
     */
    public data class Ready(
        val playbackState: MCDPGArticleAudioPlaybackState,
        val remainingDuration: AmaliaAccessibleDuration,
    ) : MCDPGArticleAudioState()

    /**
     * A plain class, so two Error values are equal only when they are the same instance, and a
     * state flow emits every new Error.
     */
    public class Error(public val exception: Throwable) : MCDPGArticleAudioState()
}
