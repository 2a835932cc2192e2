/*
 * Keeps a single reusable composable lambda whose only work is to call PreviewVideoShowPageContent
 * with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageContenttabletlandscape89Kt {

    @JvmField
    val lambda1: @Composable () -> Unit =
        { PreviewVideoShowPageContent() }
}
