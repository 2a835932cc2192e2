@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoHeroSkeleton {
    val lambda1: @Composable () -> Unit = { PreviewVideoHeroSkeleton() }
}
