/*
 * Turns a thrown error into retry snackbar visuals, taking the texts from the string provider.
 */
package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.material3.SnackbarDuration
import java.io.IOException
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * Makes the snackbar for a failure: a network failure (an [IOException] anywhere in the causes)
 * says there is no connection, anything else that something went wrong; both offer a retry.
 */
class AmaliaSnackbarVisualsFactory(private val stringProvider: StringProvider) {

    fun createFrom(e: Throwable): AmaliaSnackbarVisuals {
        // Walks the cause chain from e. For example, a wrapper exception caused by an IOException
        // counts as a network failure.
        val isNetwork = generateSequence(e) { it.cause }.any { it is IOException }
        val message = stringProvider(if (isNetwork) StringKey.Common.Error.NetworkLong else StringKey.Common.Error.Generic)
        // The reload text serves as the action label, and a tap on it maps to Retry.
        return RetryVisuals(message, stringProvider(StringKey.Common.ContentDescription.Reload))
    }

    private data class RetryVisuals(override val message: String, override val actionLabel: String) : AmaliaSnackbarVisuals {
        override val actionType: AmaliaSnackbarVisuals.ActionType = AmaliaSnackbarVisuals.ActionType.Retry
        /**
         * A Long duration with a close button gives the user time to retry or close it.
         */
        override val withDismissAction: Boolean = true
        override val duration: SnackbarDuration = SnackbarDuration.Long
    }
}
