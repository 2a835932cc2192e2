/*
 * Holds one mutable composable lambda that draws PreviewVideoDestinationFadeInAppBar with no
 * arguments, as a single shared instance.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommontoolbarDefaultGroupPreviewVideoDestinationFadeInAppBarKt` {
    internal var `lambda-1`: @Composable () -> Unit = {
        PreviewVideoDestinationFadeInAppBar()
    }
}
