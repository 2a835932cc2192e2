/*
 * Extends Material snackbar visuals with an action type, which AmaliaErrorSnackbarLauncher reads
 * to choose between retry and back.
 */
package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.material3.SnackbarVisuals

/**
 * A snackbar of an SDK screen; its action either retries what failed or leaves the screen.
 */
interface AmaliaSnackbarVisuals : SnackbarVisuals {
    val actionType: ActionType

    enum class ActionType {
        Retry,
        Abort
    }
}
