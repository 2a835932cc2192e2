package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier

/**
 * [AmaliaKoinQualifier] for the games destination data layer.
 */
internal object AmaliaKoinQualifierGamesDestinationData: AmaliaKoinQualifier {
    /**
     * Named qualifier so this module's HTTP client binding stays distinct from other HttpClient
     * bindings in the Koin graph.
     */
    val bffHttpClient = name("bffHttpClient")

    val json = name("json")
}
