/*
 * Hosts the video destination's navigation: an animated page stack from the navigation controller,
 * with a production overlay drawn above it whose route is kept in saveable state. Pages and the
 * overlay report clicks to onLinkClick, which dispatches by link type. Internal links go through
 * the link and nav-action parsers into animateNavigation, external links go to the browser, and
 * podcast links go to the external router. Back presses first clear the overlay, then pop a page,
 * then call onFinish. Reselecting the tab either scrolls home to the top or clears the overlay and
 * pops back to home.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import dev.olshevski.navigation.reimagined.animation.AnimatedNavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.popUpTo
import dev.olshevski.navigation.reimagined.rememberNavController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.common.compose.navigation.AmaliaNavTransitionSpec
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.ProductionOverlayHost
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.BrowserIntentRouter
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle

@Composable
internal fun VideoDestinationRouter(
    reselect: Flow<Unit>,
    browserIntentRouter: BrowserIntentRouter,
    initialBackstack: VideoDestinationNavAction,
    router: MCDPGVideoDestinationExternalRouter?,
    linkParser: VideoDestinationLinkParser,
    pageConfigParser: VideoDestinationPageConfigParser,
    navActionParser: VideoDestinationNavActionParser,
    onFinish: () -> Unit
) {
    val NAVIGATION_ANIMATION_DURATION_MILLIS = 300
    val OVERLAY_ANIMATION_DURATION_MILLIS = 300
    val context = LocalContext.current
    val colors = LocalVideoDestinationColors.current
    val scope = rememberCoroutineScope()
    val controller = rememberNavController(initialBackstack.routes)
    // One buffer slot with DROP_OLDEST means emit never suspends the reselect collector, and
    // several quick reselects collapse into one pending scroll request.
    val scrollToTop = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    // Starts from initialBackstack's production route and is restored after configuration changes,
    // so an open overlay reappears.
    var productionRoute by rememberSaveable { mutableStateOf<MCDPGVideoDestinationRoute.ProductionRoute?>(initialBackstack.productionRoute) }

    // Keyed on Unit, so it collects for the whole life of this composition and reads the current
    // productionRoute and backstack at each emission.
    LaunchedEffect(Unit) {
        reselect.collect {
            val currentRoute = controller.backstack.entries.lastOrNull()
            // Scrolling to the top only happens when no overlay is open and the top entry is the
            // default home page; every other case falls through to reset navigation.
            if (productionRoute == null && currentRoute != null) {
                if (currentRoute.destination?.isDefaultHome() == true) {
                    scrollToTop.emit(Unit)
                    return@collect
                }
            }

            productionRoute = null
            // Pops entries above the most recent route for which isDefaultHome is true, after the
            // overlay has been cleared.
            controller.popUpTo(predicate = { route -> route.isDefaultHome() })
        }
    }

    // Priority order: close the overlay, then pop while more than one entry remains, otherwise
    // leave the destination.
    fun onBack() {
        when {
            productionRoute != null -> productionRoute = null
            controller.backstack.entries.size > 1 -> controller.pop()
            else -> onFinish()
        }
    }

    fun openExternalLink(externalLink: AmaliaVideoNavLink.External) {
        browserIntentRouter.openBrowser(
            context = context,
            url = externalLink.to,
            toolbarBackgroundColor = colors.toolbarBackground.toArgb()
        )
    }

    fun adjustNavigation(routes: List<MCDPGVideoDestinationRoute>): List<MCDPGVideoDestinationRoute> {
        // Expects a non-empty backstack, because last() throws when there are no entries.
        val lastRoute = controller.backstack.entries.last().destination
        return when {
            // Drops a single-route request for the page already on top. For example, if the top is
            // ShowRoute A and routes is [ShowRoute A], the result is empty, so the same page is
            // not pushed twice.
            routes.size == 1 && lastRoute == routes.first() -> emptyList()
            else -> routes
        }
    }

    fun doNavigation(routes: List<MCDPGVideoDestinationRoute>) {
        controller.navigate(routes)
    }

    fun updateProductionOverlay(production: MCDPGVideoDestinationRoute.ProductionRoute?) {
        productionRoute = production
    }

    suspend fun animateNavigation(
        routes: List<MCDPGVideoDestinationRoute>,
        production: MCDPGVideoDestinationRoute.ProductionRoute? = null
    ) {
        val currentProduction = productionRoute
        val hasRoutes = routes.isNotEmpty()
        when (OverlayUpdate.calculate(currentProduction, production)) {
            // Opening: the page transition plays first, under where the overlay will appear. The
            // overlay is shown once the 300 ms navigation animation has finished.
            OverlayUpdate.Opening -> {
                if (hasRoutes) {
                    doNavigation(routes)
                    delay(NAVIGATION_ANIMATION_DURATION_MILLIS.toLong())
                }

                updateProductionOverlay(production)
            }

            // Closing: the overlay is hidden first. Navigation waits for the 300 ms overlay
            // animation, so the page change is seen only after the overlay is gone.
            OverlayUpdate.Closing -> {
                updateProductionOverlay(production)
                if (hasRoutes) {
                    delay(OVERLAY_ANIMATION_DURATION_MILLIS.toLong())
                    doNavigation(routes)
                }
            }

            // Nothing changes between overlay states, so the overlay update and the navigation
            // happen at once without delays.
            OverlayUpdate.None -> {
                updateProductionOverlay(production)
                doNavigation(routes)
            }
        }
    }

    fun openInternalLink(link: AmaliaVideoNavLink.Internal) {
        val parsedLink = linkParser.parse(link)
        // The parsed link becomes a nav action that carries both the routes to push and an
        // optional production to show as an overlay.
        val parsedNavAction = navActionParser.parse(parsedLink)
        val routes = adjustNavigation(parsedNavAction.routes)
        // Launched in the composition's scope because animateNavigation suspends on delays. The
        // work is cancelled if the router leaves composition.
        scope.launch {
            animateNavigation(routes, parsedNavAction.productionRoute)
        }
    }

    fun openPodcastShowLink(id: String) {
        // Runs with the current activity. Nothing opens when router is null.
        AmaliaLifecycle.withActivity { activity ->
            router?.openPodcastShow(
                context = activity,
                id = id
            )
        }
    }

    fun openPodcastDestination() {
        AmaliaLifecycle.withActivity { activity ->
            router?.openPodcastDestination(
                context = activity
            )
        }
    }

    fun openVideoShow(
        favourite: Favourite
    ) {
        // The favourite's mountpoint name is resolved to a page config, which supplies the
        // mountpoint and wall type for the new show route.
        val pageConfig = pageConfigParser.fromMountpoint(favourite.mountpointName)
        scope.launch {
            val routes = adjustNavigation(listOf(
                MCDPGVideoDestinationRoute.ShowRoute(
                    id = favourite.id,
                    mountpoint = pageConfig.mountpoint,
                    wallType = pageConfig.wallType
                )
            ))
            // No production is passed, so the overlay target is null.
            animateNavigation(routes)
        }
    }

    // The when covers every link type, and None links are ignored.
    fun onLinkClick(link: AmaliaVideoNavLink) {
        when (link) {
            is AmaliaVideoNavLink.Internal -> openInternalLink(link)
            is AmaliaVideoNavLink.External -> openExternalLink(link)
            is AmaliaVideoNavLink.PodcastShow -> openPodcastShowLink(link.id)
            is AmaliaVideoNavLink.PodcastDestination -> openPodcastDestination()
            is AmaliaVideoNavLink.None -> Unit
        }
    }

    // Intercepts system back for this whole destination, so leaving is only done through onFinish.
    BackHandler(onBack = ::onBack)
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The page transitions and the delays in animateNavigation use the same 300 ms duration,
        // so the timing of the sequence matches the animations.
        AnimatedNavHost(
            controller = controller,
            transitionSpec = AmaliaNavTransitionSpec.get(
                getNavigationAnimationSpec(NAVIGATION_ANIMATION_DURATION_MILLIS)
            )
        ) { route ->
            VideoDestinationPage(
                scrollToTop = scrollToTop,
                route = route,
                onBack = ::onBack,
                onLinkClick = ::onLinkClick,
                onFavouriteShowClick = { favourite -> openVideoShow(favourite) }
            )
        }

        //Show an animated page over the current one
        ProductionOverlayHost(
            production = productionRoute,
            animationDurationMillis = OVERLAY_ANIMATION_DURATION_MILLIS,
            onProductionUpdate = { productionRoute = it },
            onLinkClick = ::onLinkClick,
            onBack = ::onBack
        )
    }
}

/**
 * The element type is generic so the tween can serve any animated value type required by
 * AmaliaNavTransitionSpec.get.
 */
private fun <T> getNavigationAnimationSpec(duration: Int) =
    tween<T>(durationMillis = duration)
