/*
 * Implements PushRegistration by sending one registration through PushSender with the provider,
 * the optional session's user id and signed-in flag (null and false without a session), a fixed
 * code, a fresh random UUID, and the stored token.
 */
package app.push.registration

import android.content.Context
import pushsetup.PushRegistration
import pushtoken.PushTokenStorage
import auth.AuthService
import pushprovider.PushProvider
import pushsender.PushSender
import java.util.UUID

class PushRegistrar(
    private val provider: PushProvider,
    private val session: AuthService?,
    private val pushTokenStorage: PushTokenStorage
) : PushRegistration {
    override suspend fun register(context: Context) {
        PushSender.send(
            provider,
            session?.getUserId(),
            session?.isSignedIn() ?: false,
            "DG",
            UUID.randomUUID().toString(),
            pushTokenStorage.getToken()
        )
    }
}
