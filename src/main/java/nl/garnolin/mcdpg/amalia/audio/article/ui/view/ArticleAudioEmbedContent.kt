/*
 * Chooses what the article audio embed shows from the given state. A ready state shows the player,
 * loading shows an indicator, and an error shows a view with a retry action. The callbacks pass
 * through unchanged, and any other state draws nothing.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioPlaybackState
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioState
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state.ArticleAudioEmbedError
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state.ArticleAudioEmbedFetched
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state.ArticleAudioEmbedLoading
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot

@Composable
internal fun ArticleAudioEmbedContent(
    state: MCDPGArticleAudioState,
    onPauseClick: () -> Unit,
    onPlayClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // Ready and Error are matched with is, so the data they carry can be used. Loading is matched
    // by equality.
    when (state) {
        is MCDPGArticleAudioState.Ready -> {
            ArticleAudioEmbedFetched(
                state = state,
                onPauseClick = onPauseClick,
                onPlayClick = onPlayClick
            )
        }

        MCDPGArticleAudioState.Loading -> {
            ArticleAudioEmbedLoading()
        }

        is MCDPGArticleAudioState.Error -> {
            ArticleAudioEmbedError(
                onRetryClick = onRetryClick
            )
        }

        else -> {
            // Nothing
        }
    }
}

/**
 * Preview of the ready mock state with playback set to Playing, where every callback does nothing.
 */
@Composable
fun PreviewArticleAudioEmbedContent() {
    PreviewRoot {
        ArticleAudioEmbedContent(
            state = ArticleAudioMockData.stateSuccess.copy(playbackState = MCDPGArticleAudioPlaybackState.Playing),
            onPauseClick = {},
            onPlayClick = {},
            onRetryClick = {}
        )
    }
}
