/*
 * Generic serializable response envelope; any field missing from the input defaults to an error
 * state, meaning status 500, type Error, and null message and result.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AmaliaBffResponse<ResultType>(
    val statusCode: Int = 500,
    val response: Type = Type.Error,
    val message: String? = null,
    val result: ResultType? = null,
) {
    @Serializable
    internal enum class Type {
        Error,
        Success,
    }
}
