/*
 * Keeps a single shared composable lambda, visible only inside this module, that calls
 * PreviewVideoHeroSection with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.runtime.Composable

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSectionKt {
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoHeroSection() }
}
