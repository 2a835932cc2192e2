/*
 * Chooses the snackbar for a podcast error. A missing detail page gets its own go-back visuals
 * with localised texts; every other throwable goes to the shared factory.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.error

import androidx.compose.material3.SnackbarDuration
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.DetailNotFoundException

/**
 * A podcast that does not exist gets a go-back snackbar; any other failure the shared retry one.
 */
internal class SnackbarVisualsFactory(
    private val visualsFactory: AmaliaSnackbarVisualsFactory,
    private val stringProvider: StringProvider,
) {
    /**
     * Only DetailNotFoundException or its subclasses take the first branch. Both strings are
     * resolved each time this is called.
     */
    fun createFrom(e: Throwable): AmaliaSnackbarVisuals = when (e) {
        is DetailNotFoundException -> NotFoundVisuals(
            stringProvider(StringKey.Destination.Video.Error.PageNotFound),
            stringProvider(StringKey.Common.Label.GoBack),
        )
        else -> visualsFactory.createFrom(e)
    }

    /**
     * Being a data class, two not-found visuals with the same texts compare equal.
     */
    private data class NotFoundVisuals(override val message: String, override val actionLabel: String) : AmaliaSnackbarVisuals {
        /**
         * Uses an Abort action, no dismiss button and an indefinite duration. The snackbar stays
         * until its action is taken or it is dismissed in code.
         */
        override val actionType: AmaliaSnackbarVisuals.ActionType = AmaliaSnackbarVisuals.ActionType.Abort
        override val withDismissAction: Boolean = false
        override val duration: SnackbarDuration = SnackbarDuration.Indefinite
    }
}
