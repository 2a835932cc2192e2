/*
 * Keeps one composable lambda calling PreviewDisclaimerSection with no arguments, created once
 * inside the object and reused by every caller.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewDisclaimerSectionKt` {
    internal val lambda_1: @Composable () -> Unit = { PreviewDisclaimerSection() }
}
