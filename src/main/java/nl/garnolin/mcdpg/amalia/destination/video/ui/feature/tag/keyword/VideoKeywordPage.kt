/*
 * Shows the page for one keyword: a view model, made through Koin from the keyword id and page
 * config, supplies state to the shared tag page. Errors go to a snackbar launcher that can retry
 * or go back. Link clicks navigate and then report tracking data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.keyword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.VideoTagPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model is only built when no view model is passed in. It receives keywordId and
 * pageConfig as definition parameters.
 */
@Composable
internal fun VideoKeywordPage(
    keywordId: String,
    pageConfig: AmaliaVideoPageConfig,
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    viewModel: VideoKeywordPageViewModel = koinViewModel(
        scope = AmaliaKoinScopeProvider.get(),
    ) { parametersOf(keywordId, pageConfig) },
) {
    // Collecting as state recomposes the page on each new emission.
    val state by viewModel.state.collectAsState()

    ErrorSnackbarLauncher(
        e = viewModel.error,
        onBack = onBackClick,
        onRetry = viewModel::onRetry,
        onConsumed = viewModel::onErrorConsumed,)

    // Navigation runs before tracking. onItemClick runs only when the click carries ItemClickData,
    // so links without data still navigate but are not reported.
    VideoTagPage(
        state = state,
        onBackClick = onBackClick,
        onLinkClick = { link, data: ItemClickData? ->
            onLinkClick(link)
            data?.let(viewModel::onItemClick)
        },
    )
}
