/*
 * Keeps one stored composable lambda that renders PreviewVideoLoadableListSection, so every caller
 * shares the same instance.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLoadableListSectionKt` {
    /**
     * Built once when the object initializes; it passes no arguments.
     */
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoLoadableListSection() }
}
