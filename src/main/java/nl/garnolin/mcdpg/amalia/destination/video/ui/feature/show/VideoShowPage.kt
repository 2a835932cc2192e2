/*
 * Shows one video show page by joining a view model's state and errors to shared UI pieces. The
 * view model comes from Koin in the AmaliaKoinScopeProvider scope and is built with showId and
 * pageConfig. Settings and the share router also come from Koin unless the caller passes them in.
 * Every user action from the content runs through one when block, which calls either a caller
 * callback or a view model method.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.ShareIntentRouter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun VideoShowPage(
    showId: String,
    pageConfig: AmaliaVideoPageConfig,
    onBack: () -> Unit,
    onLinkClick: (link: AmaliaVideoNavLink) -> Unit,
    onFavouriteShowClick: (favourite: Favourite) -> Unit,
    model: VideoShowPageViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()) { parametersOf(showId, pageConfig) },
    settings: AmaliaDestinationVideoUiSettings = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    router: ShareIntentRouter = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
) {
    // The context is read here during composition because the action lambda below is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current

    val colors = LocalAmaliaColors.current

    // collectAsState is called with no initial value, so model.state must be a StateFlow, and each
    // new value triggers recomposition.
    val state = model.state.collectAsState().value

    ErrorSnackbarLauncher(
        e = model.error,
        onBack = onBack,
        onRetry = model::onRetry,
        onConsumed = model::onErrorConsumed
    )

    // Method references are passed instead of values, so the content asks the view model for
    // favourite and subscription status whenever it needs it.
    VideoShowPageContent(
        state = state,
        favouritesParameters = FavouritesParameters(
            isFavouriteShow = model::isFavouriteShow,
            onFavouriteShowClick = onFavouriteShowClick,
            onToggleFavouriteShow = model::onToggleFavouriteShow
        ),
        pushSubscriptionParameters = PushSubscriptionParameters(
            isSubscribed = model::isSubscribed,
            onSubscribeClick = model::onSubscribeClick
        ),
        onAction = { action ->
            when (action) {
                is VideoShowPageAction.BackClick -> onBack()
                is VideoShowPageAction.FeedbackClick -> settings.feedbackLauncher?.invoke(context)
                is VideoShowPageAction.LinkClick -> {
                    // Navigation runs first, and the view model hears about the click only when
                    // the action carries data.
                    onLinkClick(action.link)
                    action.data?.let { model.onItemClick(it) }
                }
                is VideoShowPageAction.ShareClick -> {
                    // The share intent uses the context captured above, and the view model is told
                    // afterwards.
                    router.share(context, action.url, action.title)
                    model.onShareClick()
                }
                is VideoShowPageAction.Refresh -> model.onRefresh()
            }
        },
        modifier = Modifier.background(colors.primary)
    )
}
