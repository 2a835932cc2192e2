/*
 * Holds a single reusable composable lambda that renders PreviewVideoSectionHeader without
 * arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoSectionHeaderKt` {
    /**
     * Every read of lambda_1 returns this same instance.
     */
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoSectionHeader() }
}
