/*
 * Holds a BFF error code and text and formats both into the exception message.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception

data class AmaliaBffResponseGenericError(
    val code: Int,
    val msg: String,
) : AmaliaBffResponseException("Code: $code, Message: $msg")
