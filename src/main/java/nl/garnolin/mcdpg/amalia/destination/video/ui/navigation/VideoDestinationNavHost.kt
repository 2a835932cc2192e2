/*
 * Hosts navigation for the video destination: a NavHost whose start destination is a home page
 * route built from an injected config, wrapped in a bottom sheet layout so that destinations can
 * also appear as modal sheets. Incoming routes and link clicks from the pages go through the
 * controller from rememberLinkController. Every page's back click and the system back share
 * onBack, which pops the stack or calls onFinish. A reselect either pops back to the home entry
 * or, when home is already on top, emits into the flow the home page receives as scrollToTop.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.serialization.decodeArguments
import androidx.navigation.serialization.generateHashCode

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.VideoHomePageRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.homePage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.liveSportPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist.playlistPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.productionPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show.showPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows.showsPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.keyword.keywordPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment.segmentPage
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

@OptIn(ExperimentalMaterialNavigationApi::class, KoinInternalApi::class)
@Composable
public fun VideoDestinationNavHost(route: MCDPGVideoDestinationRoute, reselect: Flow<Unit>, onFinish: () -> Unit) {
    // Resolves VideoDestinationPageConfigParser from the Koin root scope held by
    // AmaliaKoinContext, and keeps only its defaultConfig, whose mountpoint and wallType build the
    // start destination below.
    val config = AmaliaKoinContext.getInstance()
        .requireKoin(error = "Inject koin instances")
        .scopeRegistry
        .rootScope
        .get<VideoDestinationPageConfigParser>(
            clazz = VideoDestinationPageConfigParser::class,
            qualifier = null,
            parameters = null,
        )
        .defaultConfig

    // Starting hidden means no sheet shows until a bottom sheet destination is navigated to.
    // skipHalfExpanded makes the sheet move only between hidden and fully expanded.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // The nav controller must be created with this navigator so that its sheet destinations are
    // drawn by ModalBottomSheetLayout further down. Keying on state rebuilds the navigator only
    // when the sheet state object changes.
    val bottomSheetNavigator = remember(state) { BottomSheetNavigator(state) }
    val navController = rememberNavController(bottomSheetNavigator)
    val linkController = rememberLinkController(navController)

    // With replay 0, a collector that subscribes later gets no stale scroll request. The single
    // extra buffer slot with DROP_OLDEST lets emit return without suspending, and if two reselects
    // arrive before home collects, only the latest one is kept.
    val scrollToTop = remember {
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    }

    // Reselecting pops back to the home page, or scrolls it to the top when it is already shown
    LaunchedEffect(Unit) {
        reselect.collect {
            val navClass = VideoHomePageRoute.serializer()
            // Type-safe navigation derives the destination id from the route serializer's hash, so
            // this is the id of the home page destination. It is used both to check the graph and
            // to find the home entry in the back stack.
            val nodeId = navClass.generateHashCode()
            val match = navController.graph.findNode(nodeId)
            requireNotNull(match) {
                "Destination with route ${VideoHomePageRoute::class.simpleName} cannot be found in navigation graph ${navController.graph}"
            }

            // lastOrNull picks the topmost home entry when more than one is stacked, so the pop
            // below stops at the nearest one.
            val currentBackStackEntry = navController.currentBackStack.value.lastOrNull {
                it.destination.id == nodeId
            }
            // This throws IllegalArgumentException if no home entry is left on the back stack, for
            // example after the start destination was popped.
            requireNotNull(
                value = currentBackStackEntry,
                lazyMessage = {
                    "No destination with route ${VideoHomePageRoute::class.simpleName} is on the NavController's back stack. The current destination is ${navController.currentDestination}"
                },
            )

            // Because the topmost home entry was picked, this is false only when a home entry is
            // itself on top.
            if (navController.currentBackStackEntry != currentBackStackEntry) {
                // This rebuilds the exact VideoHomePageRoute from the entry's saved arguments so
                // popBackStack targets that entry. The typeMap supplies each argument's NavType
                // for decoding, and missing arguments fall back to an empty Bundle.
                val args = currentBackStackEntry.arguments ?: Bundle()
                val typeMap = currentBackStackEntry
                    .destination
                    .arguments
                    .mapValues { it.value.type }
                val route = VideoHomePageRoute.serializer().decodeArguments(args, typeMap)
                // inclusive = false keeps the home entry and removes only what sits above it.
                navController.popBackStack(route = route, inclusive = false)
            } else {
                scrollToTop.emit(value = Unit)
            }
        }
    }

    // Keyed on route, so each new route passed in navigates once, while recompositions with the
    // same route do not navigate again.
    LaunchedEffect(route) {
        linkController.navigate(route)
    }

    BackHandler {
        onBack(navController = navController, onFinish = onFinish)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        ModalBottomSheetLayout(bottomSheetNavigator) {
            NavHost(
                navController = navController,
                startDestination = VideoHomePageRoute(
                    config.mountpoint,
                    config.wallType,
                ),
            ) {
                homePage(
                    scrollToTop = scrollToTop,
                    onBackClick = {
                        onBack(navController = navController, onFinish = onFinish)
                    },
                    onLinkClick = { linkController.navigate(it) },
                    onFavouriteShowClick = { linkController.navigate(it) },
                )
                liveSportPage(
                    onBackClick = {
                        onBack(navController = navController, onFinish = onFinish)
                    },
                    onLinkClick = { linkController.navigate(it) },
                    onFavouriteShowClick = { linkController.navigate(it) },
                )
                playlistPage(
                    onBackClick = {
                        onBack(navController = navController, onFinish = onFinish)
                    },
                    onLinkClick = {
                        linkController.navigate(it)
                    },
                )
                productionPage(
                    onBackClick = {
                        onBack(navController = navController, onFinish = onFinish)
                    },
                    onLinkClick = {
                        linkController.navigate(it)
                    },
                )
                showPage(
                    onBackClick = {
                        onBack(navController = navController, onFinish = onFinish)
                    },
                    onLinkClick = {
                        linkController.navigate(it)
                    },
                    onFavouriteShowClick = {
                        linkController.navigate(favourite = it)
                    },
                )
                showsPage(
                    onBackClick = {
                        onBack(navController = navController, onFinish = onFinish)
                    },
                    onLinkClick = {
                        linkController.navigate(it)
                    },
                )
                keywordPage(
                    onBackClick = {
                        onBack(navController = navController, onFinish = onFinish)
                    },
                    onLinkClick = {
                        linkController.navigate(it)
                    },
                )
                segmentPage(
                    onBackClick = {
                        onBack(navController = navController, onFinish = onFinish)
                    },
                    onLinkClick = {
                        linkController.navigate(it)
                    },
                )
            }
        }
    }
}

/**
 * popBackStack returns false when nothing could be popped, meaning only the start destination
 * remained. In that case onFinish lets the caller leave the video destination. With home plus one
 * show page stacked, the first back pops the show and the second calls onFinish.
 */
private fun onBack(navController: NavHostController, onFinish: () -> Unit) {
    if (!navController.popBackStack()) {
        onFinish()
    }
}
