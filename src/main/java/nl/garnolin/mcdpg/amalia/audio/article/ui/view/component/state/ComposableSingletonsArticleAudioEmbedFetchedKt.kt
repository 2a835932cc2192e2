package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.ArticleAudioMockData

/**
 * Holds a single shared lambda that renders the fetched state from fixed mock data.
 */
internal object ComposableSingletonsArticleAudioEmbedFetchedKt {

    // Fetched state built from mock data, with callbacks that do nothing
    internal val `lambda-1`: @Composable () -> Unit = {
        ArticleAudioEmbedFetched(ArticleAudioMockData.stateSuccess, {}, {})
    }
}
