/*
 * Holds one argument-free composable lambda that calls PreviewVideoMetaData; the object is created
 * once, on first access.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.runtime.Composable

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoMetaDataKt {
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoMetaData() }
}
