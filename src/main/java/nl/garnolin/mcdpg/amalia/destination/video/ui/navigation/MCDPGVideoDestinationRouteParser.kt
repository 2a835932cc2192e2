package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import org.koin.core.annotation.KoinInternalApi

/**
 * A class responsible for parsing deep links and providing fallback for routes.
 */
public class MCDPGVideoDestinationRouteParser(
    private val configParser: VideoDestinationPageConfigParser,
    private val linkParser: VideoDestinationLinkParser
) {

    /**
     * Built on each call from the config parser's current default config, so the fallback follows
     * whatever that config holds.
     */
    private fun defaultRoute(): MCDPGVideoDestinationRoute = MCDPGVideoDestinationRoute.HomeRoute(
        mountpoint = configParser.defaultConfig.mountpoint,
        wallType = configParser.defaultConfig.wallType
    )

    /**
     * Provides the route parsed from the deep link, or the default route when there is none
     */
    fun fromDeepLinkOrDefault(url: String?): MCDPGVideoDestinationRoute = when {
        // A null link and a link the parser rejects both end on the home route.
        url == null -> defaultRoute()
        else -> linkParser.parse(url) ?: defaultRoute()
    }

    /**
     * Both dependencies come from the Koin root scope; requireKoin throws if Koin has not been
     * started.
     */
    companion object {

        /**
         * Convenience method to create an instance of [MCDPGVideoDestinationRouteParser]
         * by retrieving/injecting its internal dependencies from Koin.
         */
        @OptIn(KoinInternalApi::class)
        fun create(): MCDPGVideoDestinationRouteParser = MCDPGVideoDestinationRouteParser(
            configParser = AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope.get(VideoDestinationPageConfigParser::class, null, null),
            linkParser = AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope.get(VideoDestinationLinkParser::class, null, null)
        )
    }
}
