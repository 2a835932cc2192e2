/*
 * Turns an HTTP error into a structured error and then decodes a typed result from it. `from`
 * parses the error's message as a BFF response envelope whose result is any JSON, and gives
 * `BodyResult` if parsing works or `Generic` if it throws. `requireResult` takes that output and
 * decodes the JSON body into the caller's type with the same `json` instance. If there is no body,
 * it rethrows the error.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.AmaliaBffResponse
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseHttpError
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

class AmaliaBffResponseHttpErrorConverter(
    val json: Json
) {

    /**
     * The envelope comes from the exception's message text. The result type is a nullable
     * `JsonElement`, so any result shape, or a null result, decodes.
     */
    private fun AmaliaNetworkException.HttpError.bffBody(): AmaliaBffResponse<JsonElement?> =
        json.decodeFromString(AmaliaBffResponse.serializer(JsonElement.serializer().nullable), this.message)

    internal fun from(error: AmaliaNetworkException.HttpError): AmaliaBffResponseHttpError =
        try {
            val bffBody = error.bffBody()
            // If the envelope has no message, an empty string is used.
            AmaliaBffResponseHttpError.BodyResult(
                errorCode = error.errorCode,
                message = bffBody.message.orEmpty(),
                jsonBody = bffBody.result
            )
        } catch (e: Exception) {
            // Any decoding failure, such as a message that is not JSON, falls back to `Generic`
            // with the raw message.
            AmaliaBffResponseHttpError.Generic(error.errorCode, error.message)
        }

    internal inline fun <reified ResultType> requireResult(error: AmaliaBffResponseHttpError): ResultType =
        when (error) {
            is AmaliaBffResponseHttpError.BodyResult -> {
                val jsonBody = error.jsonBody
                if (jsonBody != null) {
                    json.decodeFromJsonElement(jsonBody)
                } else {
                    // A body with a null result is thrown as is, so the caller still gets the HTTP
                    // error code and message.
                    throw error
                }
            }

            is AmaliaBffResponseHttpError.Generic -> throw error
        }
}
