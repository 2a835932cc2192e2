/*
 * Each subclass fixes the base URL of one backend deployment and passes the brand through. `Local`
 * and `PullRequest` build their URL from their own fields. Because every data class overrides
 * `brand`, it takes part in their generated `equals`, `hashCode` and `toString`.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment

sealed class BffEnvironment(
    val baseUrl: String,
    open val brand: String
) {
    data class Local(
        val localIp: String,
        val port: String = "8080",
        override val brand: String
    ) : BffEnvironment("http://$localIp:$port", brand)

    data class PullRequest(
        val id: String,
        override val brand: String
    ) : BffEnvironment("https://bff-services-pr-$id.preview.example", brand)

    data class RailwayDevelopmentAcceptance(override val brand: String) :
        BffEnvironment("https://bff.dev.acc.sdk.example", brand)

    data class RailwayDevelopmentProduction(override val brand: String) :
        BffEnvironment("https://bff.dev.prod.sdk.example", brand)

    data class RailwayDevelopmentMock(override val brand: String) :
        BffEnvironment("https://bff.dev.mock.sdk.example", brand)

    data class Acceptance(override val brand: String) :
        BffEnvironment("https://bff-preview.api.company.example", brand)

    data class Production(override val brand: String) : BffEnvironment("https://bff.api.company.example", brand)
}
