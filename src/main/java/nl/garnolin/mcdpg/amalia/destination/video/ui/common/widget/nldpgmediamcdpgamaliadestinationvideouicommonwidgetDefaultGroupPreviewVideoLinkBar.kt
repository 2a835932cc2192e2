@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoLinkBar {
    /**
     * Takes no parameters, so all of its content comes from the preview function itself.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoLinkBar() }
}
