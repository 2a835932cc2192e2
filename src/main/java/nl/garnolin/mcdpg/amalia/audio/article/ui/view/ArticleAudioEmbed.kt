/*
 * Embeds the article audio player by getting a view model from the Amalia Koin scope, keyed by
 * publication id, and passing its state and click handlers to the stateless content composable.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
public fun ArticleAudioEmbed(
    metadata: MCDPGArticleAudioMetadata,
    model: ArticleAudioViewModel = koinViewModel(
        key = metadata.publicationId,
        scope = AmaliaKoinScopeProvider.get()
    ) {
        // The metadata reaches the view model as a Koin parameter, and is only used when a view
        // model is first created for this key.
        parametersOf(metadata)
    }
) {
    ArticleAudioEmbedContent(
        state = model.state,
        onPauseClick = model::onPauseClick,
        onPlayClick = model::onPlayClick,
        onRetryClick = model::retryFetch
    )
}
