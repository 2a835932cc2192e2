/*
 * Holds a composable lambda that calls PreviewProductionPageContent with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.runtime.Composable

internal val PreviewProductionPageContent: @Composable () -> Unit = {
    PreviewProductionPageContent()
}
