package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.call

import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import okhttp3.Request
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/**
 * Reports a failed response and its request to the [monitor].
 */
internal fun <T> reportError(
    response: Response<T>,
    request: Request,
    monitor: Monitor
) {
    // Attached before sending the exception so the HTTP details travel with that report.
    monitor.addOthers(
        "http",
        mapOf(
            "code" to response.code(),
            "response" to response.errorBody()?.string(),
            "url" to request.url.toString(),
            "request" to request.toString()
        )
    )
    monitor.sendException(HttpException(response))
}

/**
 * Executes an api call and returns the response wrapped in a [AmaliaResult].
 * The [Response] is transformed to a [AmaliaResult.Success] or [AmaliaResult.Failure] instance.
 * If executing the call throws an exception, a [AmaliaResult.Failure] instance will be returned.
 *
 * @param T The type to use in the result when succeeding.
 * @param dispatcher The coroutine dispatcher to use for performing main-safe operations.
 * @param apiCall The api call to execute.
 * @return A [AmaliaResult.Success] if the request returned a successful response.
 * In case of an error a [AmaliaResult.Failure] will be returned.
 * For an unsuccessful response this contains a [SafeApiCallHttpException] with the status code of the [Response].
 */
suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher,
    monitor: Monitor,
    apiCall: suspend () -> Call<T>
): AmaliaResult<T> {
    return withContext(dispatcher) {
        // The call is built on the dispatcher too, but outside the try, so a throw from apiCall
        // propagates instead of becoming a Failure.
        val call = apiCall()
        try {
            // execute() blocks, which is why the whole block runs on the given dispatcher.
            call.execute().toResult {
                reportError(it, call.request(), monitor)
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            // IOExceptions keep their type for callers; any other exception becomes a
            // SafeApiCallHttpException without a status code.
            AmaliaResult.Failure(if (throwable is IOException) throwable else SafeApiCallHttpException())
        }
    }
}

/**
 * A 2xx response with a null body is a Failure with NetworkError, not a Success.
 */
private fun <T> Response<T>.toResult(onError: (Response<T>) -> Unit): AmaliaResult<T> {
    return if (this.isSuccessful) {
        this.body()?.let {
            AmaliaResult.Success(it)
        } ?: AmaliaResult.Failure(AmaliaNetworkException.NetworkError)
    } else {
        // Only non-2xx responses are reported to the monitor.
        onError(this)
        AmaliaResult.Failure(SafeApiCallHttpException(this.code()))
    }
}
