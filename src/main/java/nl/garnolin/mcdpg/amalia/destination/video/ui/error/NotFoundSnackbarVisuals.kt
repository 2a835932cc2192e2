/*
 * Describes a not-found snackbar with the given message and action label that stays until acted on
 * and has no dismiss button.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.error

import androidx.compose.material3.SnackbarDuration
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals

internal data class NotFoundSnackbarVisuals(override val message: String, override val actionLabel: String) :
    AmaliaSnackbarVisuals {
    override val withDismissAction: Boolean = false
    /**
     * The abort action type pairs with the go-back label that the factory supplies.
     */
    override val actionType: AmaliaSnackbarVisuals.ActionType = AmaliaSnackbarVisuals.ActionType.Abort
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite
}
