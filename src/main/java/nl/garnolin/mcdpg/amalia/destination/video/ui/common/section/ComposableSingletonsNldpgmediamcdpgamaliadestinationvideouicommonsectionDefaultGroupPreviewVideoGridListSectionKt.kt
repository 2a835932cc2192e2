/*
 * Keeps a single composable lambda that renders PreviewVideoGridListSection with no arguments and
 * hands it out through lambda_1.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSection.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionKt` {
    /**
     * Created once when the object is initialised, so every use shares this instance.
     */
    private val lambda1: @Composable () -> Unit = { PreviewVideoGridListSection() }

    /**
     * Returns the stored field unchanged on each read.
     */
    internal val lambda_1: @Composable () -> Unit
        get() = lambda1
}
