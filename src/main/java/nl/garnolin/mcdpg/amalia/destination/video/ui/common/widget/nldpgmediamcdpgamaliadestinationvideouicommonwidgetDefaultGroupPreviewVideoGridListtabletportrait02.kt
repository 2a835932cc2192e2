@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoGridListtabletportrait02 {
    /**
     * Stored once as a val, so every caller reuses this same lambda instance.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoGridList() }
}
