package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.runtime.Composable
import kotlin.time.Duration.Companion.seconds
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioPlaybackState
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioState
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration

/**
 * Shows the ready article audio embed for a fetched article audio, playing or paused
 * depending on its playback state.
 *
 * @param state the state of the article audio
 * @param onPauseClick the callback function to handle the click on the pause button
 * @param onPlayClick the callback function to handle the click on the play button
 */
@Composable
internal fun ArticleAudioEmbedFetched(
    state: MCDPGArticleAudioState.Ready,
    onPauseClick: () -> Unit,
    onPlayClick: () -> Unit,
) = ArticleAudioEmbedReady(
    remainingDuration = state.remainingDuration,
    isPlaying = when (state.playbackState) {
        // This `when` is used as a value and has no else branch, so adding a playback state
        // without handling it here fails to compile.
        MCDPGArticleAudioPlaybackState.Playing -> true
        MCDPGArticleAudioPlaybackState.Paused -> false
    },
    onPauseClick = onPauseClick,
    onPlayClick = onPlayClick,
)

/**
 * Preview of the playing state with 30 seconds remaining; the callbacks do nothing.
 */
@Composable
fun PreviewArticleAudioEmbedFetched() = PreviewRoot {
    ArticleAudioEmbedFetched(
        state = MCDPGArticleAudioState.Ready(
            playbackState = MCDPGArticleAudioPlaybackState.Playing,
            remainingDuration = AmaliaAccessibleDuration(30.seconds),
        ),
        onPauseClick = { /* No-op */ },
        onPlayClick = { /* No-op */ },
    )
}
