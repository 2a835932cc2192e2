/*
 * Maps a failure to a screen error: HTTP 404 becomes NotFound, any IOException Network, and
 * anything else, other HTTP codes included, Unknown.
 */
package app.error

import java.io.IOException
import retrofit2.HttpException

/** An error as a screen shows it. */
sealed class UiError {
    object Network : UiError()
    object NotFound : UiError()
    object Unknown : UiError()
}

object ErrorMapper {
    fun map(error: Throwable): UiError = when {
        error is HttpException && error.code() == 404 -> UiError.NotFound
        error is IOException -> UiError.Network
        else -> UiError.Unknown
    }
}
