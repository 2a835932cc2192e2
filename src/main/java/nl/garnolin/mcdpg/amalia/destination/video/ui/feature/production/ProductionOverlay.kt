/*
 * Shows one production in an overlay. The view model is built from productionId and pageConfig,
 * and its state is collected to drive ProductionOverlayContent. Errors surface through a snackbar,
 * while UI actions and link clicks go to two private helpers. Those helpers turn each event into a
 * view model call or a call to the caller's dismiss or link callbacks. The link parser and share
 * router default to instances from the Amalia Koin context, and the view model comes from
 * AmaliaKoinScopeProvider's scope.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.VideoDestinationLinkParser
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.ShareIntentRouter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
public fun ProductionOverlay(
    productionId: String,
    pageConfig: AmaliaVideoPageConfig,
    onDismissRequest: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    linkParser: VideoDestinationLinkParser =
        AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
    shareIntentRouter: ShareIntentRouter =
        AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
    viewModel: ProductionOverlayViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()) {
        // Supplies productionId and pageConfig as parameters to the Koin view model definition.
        parametersOf(
            productionId,
            pageConfig
        )
    }
) {
    val context = LocalContext.current
    val colors = LocalAmaliaColors.current

    // Back on the error snackbar dismisses the whole overlay, and retry asks the view model to
    // reload. onConsumed passes the shown error back so the view model can clear it.
    ErrorSnackbarLauncher(
        e = viewModel.error,
        onBack = onDismissRequest,
        onRetry = { viewModel.onRetry() },
        onConsumed = { viewModel.onErrorConsumed(it) }
    )

    // Delegated collection makes this composable recompose whenever the view model emits a new
    // state.
    val state by viewModel.state.collectAsState()

    ProductionOverlayContent(
        state = state,
        pageConfig = pageConfig,
        favouritesParameters = FavouritesParameters(
            isFavouriteShow = viewModel::isFavouriteShow,
            onFavouriteShowClick = { },
            onToggleFavouriteShow = viewModel::onToggleFavouriteShow
        ),
        pushSubscriptionParameters = PushSubscriptionParameters(
            isSubscribed = viewModel::isSubscribed,
            onSubscribeClick = viewModel::onSubscribeClick
        ),
        onAction = {
            productionOverlayOnAction(
                onDismiss = onDismissRequest,
                model = viewModel,
                router = shareIntentRouter,
                context = context,
                action = it
            )
        },
        onLinkClick = { link, data ->
            productionOverlayOnLinkClick(
                parser = linkParser,
                model = viewModel,
                onLinkClick = onLinkClick,
                link = link,
                data = data
            )
        },
        modifier = Modifier.background(colors.primary)
    )
}

/**
 * Every ProductionOverlayAction subtype maps to exactly one branch. Only Close leaves the overlay,
 * through the caller's dismiss callback.
 */
private fun productionOverlayOnAction(
    onDismiss: () -> Unit,
    model: ProductionOverlayViewModel,
    router: ShareIntentRouter,
    context: Context,
    action: ProductionOverlayAction
) {
    when (action) {
        is ProductionOverlayAction.Close -> onDismiss()
        is ProductionOverlayAction.Refresh -> model.onRefresh()
        is ProductionOverlayAction.ShareProduction -> {
            // The share sheet opens first with the action's URL, and then the view model is told a
            // share happened.
            router.share(context, action.url)
            model.onShareClick()
        }

        is ProductionOverlayAction.VideoCompleted -> model.onVideoComplete()
        is ProductionOverlayAction.VideoStarted -> model.onVideoFirstFrameDisplayed()
    }
}

/**
 * A link stays inside the overlay only when it is Internal and parses to a ProductionRoute. For
 * example, an internal link to another production calls onVideoSelected with that id. External
 * links, other routes and a null parse result all go to the caller's onLinkClick.
 */
private fun productionOverlayOnLinkClick(
    parser: VideoDestinationLinkParser,
    model: ProductionOverlayViewModel,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    link: AmaliaVideoNavLink,
    data: ItemClickData?
) {
    // Only internal links can point to another production shown in this overlay
    val route = if (link is AmaliaVideoNavLink.Internal) parser.parse(link) else null
    when (route) {
        is MCDPGVideoDestinationRoute.ProductionRoute -> model.onVideoSelected(route.productionId)
        else -> onLinkClick(link)
    }
    // Click tracking runs after either branch, and is skipped when data is null.
    data?.let { model.onItemClick(it) }
}
