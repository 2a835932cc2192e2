package nl.garnolin.mcdpg.amalia.network.exception

/**
 * Errors of the Amalia network layer. The APIs map IOExceptions to [NetworkError] and content
 * conversion failures to [SerializationError]; a non-2xx response is thrown by the client as
 * [HttpError] (see AmaliaKtorClientFactory).
 */
sealed class AmaliaNetworkException(message: String) : Exception(message) {

    /**
     * The request could not reach the server or the connection broke.
     */
    data object NetworkError : AmaliaNetworkException("Network error")

    /**
     * The response body could not be converted into the requested type.
     */
    data object SerializationError : AmaliaNetworkException("Serialization error")

    /**
     * The server answered with a non-2xx status; [message] holds the response body.
     */
    class HttpError(
        val errorCode: Int,
        override val message: String,
    ) : AmaliaNetworkException(message)
}
