@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoLoadableList {
    /**
     * Invoking this only composes the preview; the lambda holds no state of its own.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoLoadableList() }
}
