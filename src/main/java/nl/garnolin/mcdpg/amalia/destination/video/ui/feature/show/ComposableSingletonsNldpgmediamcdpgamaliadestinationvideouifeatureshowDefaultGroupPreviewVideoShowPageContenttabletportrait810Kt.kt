/*
 * Stores one composable lambda in this object so every use calls PreviewVideoShowPageContent
 * through the same instance.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageContenttabletportrait810Kt {

    @JvmField
    val lambda1: @Composable () -> Unit =
        { PreviewVideoShowPageContent() }
}
