/*
 * Turns video navigation requests into actions: external links open in a browser tinted with the
 * theme's primary colour, internal links are parsed into routes and pushed onto the NavController,
 * podcast links go to an optional external router, and favourites become show pages. The three
 * public navigate overloads hand off to private helpers. Internal links and direct routes share
 * openRoute, which maps each route kind to its typed page route. Collaborators not passed in are
 * fetched from the Koin container held by AmaliaKoinContext at construction, and
 * rememberLinkController keeps one controller per context, colour set and NavController.
 */
@file:JvmName("VideoDestinationLinkControllerKt")

package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiSettings
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.VideoHomePageRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.VideoLiveSportPageRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist.VideoPlaylistPageRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.navigateToProduction
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show.VideoShowPageRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows.VideoShowsPageRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.keyword.VideoKeywordPageRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment.VideoSegmentPageRoute
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.theme.compose.AmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.BrowserIntentRouter
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle

/**
 * Each defaulted parameter is looked up through AmaliaKoinContext only when the caller omits it,
 * so passing explicit instances skips that lookup; settings is used only to read externalRouter
 * and is not kept as a field.
 */
@Suppress("TooManyFunctions")
internal class VideoDestinationLinkController(
    private val context: Context,
    private val colors: AmaliaColors,
    private val navController: NavController,
    private val browserIntentRouter: BrowserIntentRouter =
        AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<BrowserIntentRouter>(),
    private val linkParser: VideoDestinationLinkParser =
        AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<VideoDestinationLinkParser>(),
    private val pageConfigParser: VideoDestinationPageConfigParser =
        AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<VideoDestinationPageConfigParser>(),
    settings: AmaliaDestinationVideoUiSettings =
        AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<AmaliaDestinationVideoUiSettings>(),
) {
    /**
     * Read once at construction and nullable: when the settings carry no router, podcast links
     * fall through the safe calls below and do nothing.
     */
    private val externalRouter = settings.externalRouter

    private fun openExternalLink(link: AmaliaVideoNavLink.External) {
        // link.to is the target handed to the browser router, and the theme's primary colour is
        // converted to a packed ARGB int because the router takes an int rather than a Compose
        // Color.
        browserIntentRouter.openBrowser(
            context, link.to, colors.primary.toArgb(),
        )
    }

    private fun openHomeRoute(route: MCDPGVideoDestinationRoute.HomeRoute) {
        // The LIVE_SPORT mountpoint gets its own page type, and every other mountpoint opens the
        // generic home page with the same mountpoint and wallType.
        when (route.mountpoint) {
            AmaliaVideoMountpoint.LIVE_SPORT ->
                navController.navigate(
                    VideoLiveSportPageRoute(
                        mountpoint = route.mountpoint,
                        wallType = route.wallType,
                    ),
                )

            else -> navController.navigate(
                VideoHomePageRoute(
                    mountpoint = route.mountpoint,
                    wallType = route.wallType,
                ),
            ) {
                // Only the generic home branch sets this, so navigating to a home page already on
                // top of the back stack reuses it instead of stacking a copy; live sport and the
                // other pages in openRoute push a new entry every time.
                launchSingleTop = true
            }
        }
    }

    private fun openInternalLink(link: AmaliaVideoNavLink.Internal) {
        // parse can return null, and such a link is dropped without navigation or error.
        linkParser.parse(link)?.let { route ->
            openRoute(route)
        }
    }

    private fun openPodcastDestination() {
        // Inside the block, this is the receiver supplied by AmaliaLifecycle.withActivity, and it
        // is passed on as the router's first argument.
        AmaliaLifecycle.withActivity {
            externalRouter?.openPodcastDestination(this)
        }
    }

    private fun openPodcastShowLink(id: String) {
        // The podcast show id is forwarded unchanged, and the same null-router rule as
        // openPodcastDestination applies.
        AmaliaLifecycle.withActivity {
            externalRouter?.openPodcastShow(this, id)
        }
    }

    private fun openRoute(route: MCDPGVideoDestinationRoute) {
        // Each route kind becomes its page route with mountpoint and wallType copied unchanged.
        // Production is the exception: it goes through the navigateToProduction extension rather
        // than a direct navigate call.
        when (route) {
            is MCDPGVideoDestinationRoute.HomeRoute -> {
                openHomeRoute(
                    route = route,
                )
            }

            is MCDPGVideoDestinationRoute.PlaylistRoute -> {
                navController.navigate(
                    VideoPlaylistPageRoute(
                        playlistId = route.playlistId,
                        mountpoint = route.mountpoint,
                        wallType = route.wallType,
                    ),
                )
            }

            is MCDPGVideoDestinationRoute.ProductionRoute -> {
                navController.navigateToProduction(
                    productionId = route.productionId,
                    mountpoint = route.mountpoint,
                    wallType = route.wallType,
                )
            }

            is MCDPGVideoDestinationRoute.ShowRoute -> {
                navController.navigate(
                    VideoShowPageRoute(
                        showId = route.showId,
                        mountpoint = route.mountpoint,
                        wallType = route.wallType,
                    ),
                )
            }

            is MCDPGVideoDestinationRoute.ShowsRoute -> {
                navController.navigate(
                    VideoShowsPageRoute(
                        mountpoint = route.mountpoint,
                        wallType = route.wallType,
                    ),
                )
            }

            is MCDPGVideoDestinationRoute.KeywordRoute -> {
                navController.navigate(
                    VideoKeywordPageRoute(
                        keywordId = route.keywordId,
                        mountpoint = route.mountpoint,
                        wallType = route.wallType,
                    ),
                )
            }

            is MCDPGVideoDestinationRoute.SegmentRoute -> {
                navController.navigate(
                    VideoSegmentPageRoute(
                        segmentId = route.segmentId,
                        mountpoint = route.mountpoint,
                        wallType = route.wallType,
                    ),
                )
            }
        }
    }

    fun navigate(link: AmaliaVideoNavLink) {
        // The trailing let turns this when into an expression, so the compiler requires a branch
        // for every AmaliaVideoNavLink subtype; None is handled explicitly as a no-op.
        when (link) {
            is AmaliaVideoNavLink.External -> {
                openExternalLink(link)
            }

            is AmaliaVideoNavLink.Internal -> {
                openInternalLink(link)
            }

            is AmaliaVideoNavLink.PodcastShow -> {
                openPodcastShowLink(link.id)
            }

            is AmaliaVideoNavLink.PodcastDestination -> {
                openPodcastDestination()
            }

            is AmaliaVideoNavLink.None -> Unit
        }.let { }
    }

    fun navigate(favourite: Favourite) {
        // The favourite's mountpoint name is converted to a page config, and its id is used as the
        // show id, so a favourite always opens a show page under that config's mountpoint and
        // wallType.
        val pageConfig = pageConfigParser.fromMountpoint(
            mountpoint = favourite.mountpointName,
        )

        navController.navigate(
            VideoShowPageRoute(
                showId = favourite.id,
                mountpoint = pageConfig.mountpoint,
                wallType = pageConfig.wallType,
            ),
        )
    }

    /**
     * Entry point for callers that already hold a parsed route, bypassing linkParser entirely.
     */
    fun navigate(route: MCDPGVideoDestinationRoute) {
        openRoute(route)
    }
}

@Composable
internal fun rememberLinkController(navController: NavController): VideoDestinationLinkController {
    val context = LocalContext.current
    val colors = LocalAmaliaColors.current
    // Keyed on all three inputs: a new context, colour set or NavController builds a fresh
    // controller, repeating the Koin lookups for omitted arguments, while unchanged inputs return
    // the cached one across recompositions.
    return remember(context, colors, navController) {
        VideoDestinationLinkController(
            context = context,
            colors = colors,
            navController = navController,
        )
    }
}
