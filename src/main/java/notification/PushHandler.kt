/*
 * Implementations receive the context with each push payload.
 */
package notification

import android.content.Context
import com.pritefen.deeplink.PushPayload

/** Handles a push message the app receives. */
interface PushHandler {
    fun handlePush(context: Context, data: PushPayload)
}
