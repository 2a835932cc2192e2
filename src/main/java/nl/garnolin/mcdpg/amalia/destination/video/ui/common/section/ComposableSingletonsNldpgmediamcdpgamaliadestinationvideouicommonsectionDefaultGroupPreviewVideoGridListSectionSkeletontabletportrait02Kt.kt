/*
 * Keeps a single composable lambda that renders PreviewVideoGridListSectionSkeleton with no
 * arguments and exposes it through lambda_1.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletontabletportrait02.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletontabletportrait02Kt` {
    /**
     * Created once when the object is initialised, so every caller shares this instance.
     */
    private val lambda1: @Composable () -> Unit = { PreviewVideoGridListSectionSkeleton() }

    /**
     * Returns the stored lambda unchanged, so repeated reads give the same reference.
     */
    internal val lambda_1: @Composable () -> Unit
        get() = lambda1
}
