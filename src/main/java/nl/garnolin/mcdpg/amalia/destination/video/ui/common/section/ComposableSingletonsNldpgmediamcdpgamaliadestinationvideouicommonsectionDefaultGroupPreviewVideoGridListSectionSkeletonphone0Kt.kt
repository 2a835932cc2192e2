/*
 * Keeps a single composable lambda that renders PreviewVideoGridListSectionSkeleton with no
 * arguments and exposes it through lambda_1.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletonphone0.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletonphone0Kt` {
    /**
     * Built once when the object is initialised, so every caller gets the same lambda.
     */
    private val lambda1: @Composable () -> Unit = { PreviewVideoGridListSectionSkeleton() }

    /**
     * Returns the stored lambda and creates nothing new on each read.
     */
    internal val lambda_1: @Composable () -> Unit
        get() = lambda1
}
