@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoLinkBarSkeleton {
    /**
     * Held as a val rather than a getter, so one instance is kept here.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoLinkBarSkeleton() }
}
