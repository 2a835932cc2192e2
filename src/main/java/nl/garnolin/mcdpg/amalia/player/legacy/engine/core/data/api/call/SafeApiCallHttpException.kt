package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.call

/**
 * Exception thrown when an error happens during an api call.
 *
 */
class SafeApiCallHttpException(
    val httpStatusCode: Int? = null
) : Exception()
