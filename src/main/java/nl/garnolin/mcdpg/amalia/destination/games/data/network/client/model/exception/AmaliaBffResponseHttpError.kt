/*
 * Models HTTP-level BFF failures as two cases: a plain status code with a message, or the same
 * plus the response body as JSON. The subclasses override errorCode and message, and their values
 * pass into this parent's constructor.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception

import kotlinx.serialization.json.JsonElement

/**
 * Because message is declared as an override here, reading message gives the raw text, not the
 * "Code: …, Message: …" string handed to Exception.
 */
sealed class AmaliaBffResponseHttpError(
    open val errorCode: Int,
    override val message: String,
) : AmaliaBffResponseException("Code: $errorCode, Message: $message") {
    /**
     * Use when only the status code and message are known.
     */
    data class Generic(
        override val errorCode: Int,
        override val message: String,
    ) : AmaliaBffResponseHttpError(errorCode, message)

    /**
     * jsonBody is nullable, so callers must handle a missing body.
     */
    data class BodyResult(
        override val errorCode: Int,
        override val message: String,
        val jsonBody: JsonElement?,
    ) : AmaliaBffResponseHttpError(errorCode, message)
}
