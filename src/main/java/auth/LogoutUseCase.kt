/*
 * Calls the SDK's logout and then the caller's reset callback, in that order.
 */
package auth

import android.app.Activity
import javax.inject.Inject
import net.pellatix.pipoidcsdk.PipOidc

/** Ends the user's session, then lets the caller forget what it held of the account. */
class LogoutUseCase @Inject constructor() {
    fun logout(activity: Activity, onReset: () -> Unit) {
        PipOidc.logout()
        onReset()
    }
}
