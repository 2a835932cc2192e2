/*
 * Turns a dialog into a suspend call: show suspends until one of three buttons resumes the
 * continuation with its Choice. setCancelable(false) means the back key and outside taps never
 * resume it.
 */
package be.garnolin.privacy.privacygatesdk

import android.app.Activity
import android.app.AlertDialog
import be.garnolin.privacy.privacygatesdk.client.config.ConsentLayerConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The consent layer: a dialog over the activity with the config's texts that waits for the
 * reader's choice. It cannot be dismissed without a choice.
 */
internal object ConsentLayer {

    /**
     * LOGIN is not a consent answer; ConsentService runs the app's login and then either stops or
     * asks again.
     */
    enum class Choice { ACCEPT_ALL, REJECT_ALL, LOGIN }

    suspend fun show(activity: Activity, config: ConsentLayerConfig): Choice =
        suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(activity)
                .setTitle(config.title)
                .setMessage(config.message)
                .setCancelable(false)
                .setPositiveButton(config.acceptAllLabel) { _, _ -> continuation.resume(Choice.ACCEPT_ALL) }
                .setNegativeButton(config.rejectAllLabel) { _, _ -> continuation.resume(Choice.REJECT_ALL) }
                .setNeutralButton(config.loginLabel) { _, _ -> continuation.resume(Choice.LOGIN) }
                .show()
            // If the waiting coroutine is cancelled, the dialog is dismissed, so it does not stay
            // on the activity with no one left to resume.
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
}
