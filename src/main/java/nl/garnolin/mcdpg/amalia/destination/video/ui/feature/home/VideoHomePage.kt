/*
 * Shows a video home page by linking a Koin-provided view model to VideoHomePageContent, with
 * errors shown through a snackbar launcher. The view model's state flow is collected so the
 * content recomposes on each new state. Favourite and push-subscription checks and toggles go to
 * view model method references. Content actions are routed in one place: navigation goes to the
 * caller's callbacks, and refresh and dialog actions go to the view model.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiSettings
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * When the caller passes neither default, settings come from the shared Koin context, and the view
 * model is created in the scope from AmaliaKoinScopeProvider with pageConfig as its injection
 * parameter.
 */
@Composable
public fun VideoHomePage(
    pageConfig: AmaliaVideoPageConfig,
    scrollToTop: Flow<Unit>,
    onBack: () -> Unit,
    onLinkClick: (link: AmaliaVideoNavLink) -> Unit,
    onFavouriteShowClick: (favourite: Favourite) -> Unit,
    settings: AmaliaDestinationVideoUiSettings = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
    viewModel: VideoHomePageViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()) { parametersOf(pageConfig) },
) {
    // Read here, during composition, because the action lambda below runs outside composition,
    // where composition locals cannot be read.
    val context = LocalContext.current

    // The retry and consumed callbacks go to the view model, which decides whether the error is
    // cleared or reloaded.
    ErrorSnackbarLauncher(
        e = viewModel.getError(),
        onBack = onBack,
        onRetry = viewModel::onRetry,
        onConsumed = viewModel::onErrorConsumed,
    )

    // collectAsState subscribes to the view model's state flow, so each new state triggers a
    // recomposition with the latest value.
    VideoHomePageContent(
        state = viewModel.getState().collectAsState().value,
        favouritesParameters = FavouritesParameters(
            isFavouriteShow = viewModel::isFavouriteShow,
            onFavouriteShowClick = onFavouriteShowClick,
            onToggleFavouriteShow = viewModel::onToggleFavouriteShow,
        ),
        pushSubscriptionParameters = PushSubscriptionParameters(
            isSubscribed = viewModel::isSubscribed,
            onSubscribeClick = viewModel::onSubscribeClick,
        ),
        onAction = { action ->
            when (action) {
                is VideoHomePageAction.BackClick -> onBack()
                is VideoHomePageAction.LinkClick -> onLinkClick(action.link)
                is VideoHomePageAction.DismissFeedbackDialog -> viewModel.onDismissFeedbackDialog()
                is VideoHomePageAction.PullRefresh -> viewModel.onRefresh()
                is VideoHomePageAction.FeedbackClick -> {
                    // The dialog is closed first. The launcher is nullable, so when no feedback
                    // launcher is set, the click only closes the dialog.
                    viewModel.onDismissFeedbackDialog()
                    settings.feedbackLauncher?.invoke(context)
                }
            }
        },
        scrollToTop = scrollToTop,
        modifier = Modifier.background(color = LocalAmaliaColors.current.primary),
    )
}
