/*
 * Keeps a single composable lambda that renders PreviewVideoLinkBarSection with no arguments and
 * exposes it through lambda_1.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSection.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionKt` {
    /**
     * Created once when the object is initialised, so every use shares this instance.
     */
    private val lambda1: @Composable () -> Unit = { PreviewVideoLinkBarSection() }

    /**
     * Returns the stored field unchanged on each read.
     */
    internal val lambda_1: @Composable () -> Unit
        get() = lambda1
}
