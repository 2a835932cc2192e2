@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoHero {
    /**
     * A single shared lambda; reading this property never builds a new one.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoHero() }
}
