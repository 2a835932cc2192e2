/*
 * Sends an API request carrying the stored auth token and suspends until LoggedInListener, which
 * holds the continuation, resumes it with the Boolean result.
 */
package app.auth2

import android.content.Context
import cf.ApiClient
import cf.ApiRequest
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun loggedInCheck(context: Context): Boolean {
    return suspendCancellableCoroutine<Boolean> {
        // The request is marked silent only while AuthState reports the session as unexpired.
        ApiClient.start(context, "YOUR_APP_KEY")
                .execute(ApiRequest.Builder().setSilent(!AuthState.isExpired())
                        .params(mapOf(Keys.LoggedIn.key to AuthState.token(context))).build())
                .addOnCompleteListener(LoggedInListener(it))
    }
}
