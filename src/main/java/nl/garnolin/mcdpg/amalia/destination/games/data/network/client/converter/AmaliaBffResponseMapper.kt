package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.AmaliaBffResponse
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseEmptyResultError
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseGenericError

/**
 * Returns the inner result when [AmaliaBffResponse.response] is [AmaliaBffResponse.Type.Success] and a result is present,
 * otherwise it throws an [AmaliaBffResponseGenericError] or [AmaliaBffResponseEmptyResultError].
 */
internal fun <ResultType> AmaliaBffResponse<ResultType>.requireResult(): ResultType =
    when (response) {
        // Error responses throw even when a result is present; a null message becomes an empty
        // string.
        AmaliaBffResponse.Type.Error -> throw AmaliaBffResponseGenericError(statusCode, message.orEmpty())
        // A success response with a null result is treated as an error, not returned as null.
        AmaliaBffResponse.Type.Success -> this.result ?: throw AmaliaBffResponseEmptyResultError
    }
