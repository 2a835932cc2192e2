@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoHeroButtonBar {
    /**
     * The preview is called with no arguments, so it renders using its own defaults.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoHeroButtonBar() }
}
