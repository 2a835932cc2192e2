/*
 * Copies the configured environment's base URL and brand into fields once, when the provider is
 * constructed.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment

import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings

internal class BffEnvironmentProvider(
    settings: AmaliaDestinationGamesDataSettings
) {
    val baseUrl = settings.bffEnvironment.baseUrl
    val brand = settings.bffEnvironment.brand
}
