/*
 * Holds one composable lambda in a singleton object that calls PreviewVideoHeroButtonBar with no
 * arguments, so every caller reuses that same instance.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.runtime.Composable

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroButtonBarKt {
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoHeroButtonBar() }
}
