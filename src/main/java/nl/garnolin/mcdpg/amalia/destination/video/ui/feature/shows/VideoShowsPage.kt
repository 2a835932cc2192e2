/*
 * Shows the video shows page by connecting a Koin-scoped view model to an error snackbar and a
 * content composable. State from model.state drives VideoShowsPageContent. Errors from model.error
 * go to ErrorSnackbarLauncher, which can go back, retry, or report the error as consumed.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * When no model is passed, one is resolved from the scope returned by AmaliaKoinScopeProvider,
 * with pageConfig supplied as its construction parameter.
 */
@Composable
internal fun VideoShowsPage(
    pageConfig: AmaliaVideoPageConfig,
    onBack: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    model: VideoShowsPageViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()) { parametersOf(pageConfig) }
) {
    val colors = LocalAmaliaColors.current

    // collectAsState makes this composable recompose each time the model emits a new state.
    val state by model.state.collectAsState()
    val error = model.error

    ErrorSnackbarLauncher(
        e = error,
        onBack = onBack,
        onRetry = {
            model.onRetry()
        },
        onConsumed = model::onErrorConsumed
    )

    // A link click always reaches the caller's navigation callback first; model.onItemClick runs
    // afterwards and only when an item came with the link.
    VideoShowsPageContent(
        state = state,
        onBackClick = onBack,
        onLinkClick = { link, item ->
            onLinkClick(link)
            item?.let(model::onItemClick)
        },
        onRefresh = model::onRefresh,
        modifier = Modifier.background(colors.primary)
    )
}
