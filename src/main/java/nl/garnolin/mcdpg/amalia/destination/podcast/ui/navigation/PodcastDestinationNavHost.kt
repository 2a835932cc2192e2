/*
 * Builds the podcast destination's navigation graph from a starting route. It wires each page's
 * callbacks either to graph navigation, to activities for playback and the browser, or to the
 * host's navigator. The settings and the share provider are fetched through AmaliaKoinContext
 * whenever this composes. All three pages share one back handler.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.emptyFlow
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.common.compose.settings.toComposeColor
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiSettings
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.DetailPage
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode.PodcastEpisodePage
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.HomePage
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareIntentProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.BrowserIntentRouter

/**
 * These are route patterns; {id} is the argument that each page reads back with getString("id").
 */
private const val HOME = "home"
private const val SERIES = "series/{id}"
private const val EPISODE = "episode/{id}"

/**
 * Home, series and episode pages of the podcast destination. Episodes play in the mini player;
 * going back from the first page calls [onFinish].
 */
@Composable
internal fun PodcastDestinationNavHost(
    route: MCDPGPodcastDestinationRoute,
    onFinish: () -> Unit,
    navController: NavHostController = rememberNavController(),
) {
    val context = LocalContext.current
    val koin = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
    val settings = koin.get<AmaliaDestinationPodcastUiSettings>()
    val shareIntentProvider = koin.get<ShareIntentProvider>()
    // popBackStack returns false when nothing could be popped, and only then does the whole
    // destination finish through onFinish.
    val onBack: () -> Unit = { if (!navController.popBackStack()) onFinish() }
    // Every page's play callback ends here, so the home and series pages drop their second
    // argument. The player activity is started from the composition's context.
    val playEpisode: (String) -> Unit = { id ->
        context.startActivity(
            MCDPGAudioIntentFactory.create().createPodcastIntent(id, true, MCDPGAudioPlayerPlaybackMode.PodcastDestination),
        )
    }
    // Series opens directly on its detail page by filling the id into the series pattern, so
    // Series("42") becomes series/42.
    val startDestination = when (route) {
        MCDPGPodcastDestinationRoute.Home -> HOME
        is MCDPGPodcastDestinationRoute.Series -> "series/${route.seriesId}"
    }
    NavHost(navController = navController, startDestination = startDestination, route = "podcast") {
        composable(HOME) {
            // An empty flow never emits, so the home list is never scrolled to the top from here.
            // Article audio plays as a queue from startIndex in AudioBundle mode.
            HomePage(
                scrollToTop = emptyFlow(),
                onBack = onBack,
                onShare = shareIntentProvider::share,
                playEpisode = { id, _ -> playEpisode(id) },
                playArticleAudio = { items, startIndex ->
                    context.startActivity(
                        MCDPGAudioIntentFactory.create().createQueuedArticleAudioIntent(
                            items,
                            startIndex,
                            true,
                            MCDPGAudioPlayerPlaybackMode.AudioBundle,
                        ),
                    )
                },
                navigateToBookmarks = settings.navigator::openMyList,
                navigateToEpisode = { navController.navigate("episode/$it") },
                navigateToSeries = { navController.navigate("series/$it") },
            )
        }
        // orEmpty turns a missing id argument into an empty string before the page sees it.
        composable(SERIES) { entry ->
            DetailPage(
                podcastSeriesId = entry.arguments?.getString("id").orEmpty(),
                navigateToEpisode = { navController.navigate("episode/$it") },
                onBack = onBack,
                onPlayEpisode = { id, _ -> playEpisode(id) },
                onShare = shareIntentProvider::share,
            )
        }
        // URLs open through BrowserIntentRouter, tinted with the settings' primary colour
        // converted to ARGB.
        composable(EPISODE) { entry ->
            PodcastEpisodePage(
                episodeId = entry.arguments?.getString("id").orEmpty(),
                navigateUp = onBack,
                navigateToSeries = { navController.navigate("series/$it") },
                onPlayEpisode = playEpisode,
                onShare = shareIntentProvider::share,
                openUrl = { BrowserIntentRouter().openBrowser(context, it, settings.primaryColor.toComposeColor(context).toArgb()) },
            )
        }
    }
}
