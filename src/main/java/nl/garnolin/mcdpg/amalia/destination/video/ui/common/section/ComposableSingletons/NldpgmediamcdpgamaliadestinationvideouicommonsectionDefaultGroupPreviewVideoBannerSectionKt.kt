/*
 * Holds one module-internal composable lambda wrapping a call to PreviewVideoBannerSection,
 * created once per object instance and reused thereafter.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoBannerSectionKt` {
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoBannerSection() }
}
