/*
 * Holds, in a singleton object, the composable lambda that the BlurredAlbumArt Showkase entry
 * renders. @JvmField exposes it as a plain field.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailheaderDefaultGroupPreviewBlurredAlbumArtKt {
    @JvmField
    val lambda_1: @Composable () -> Unit =
        {
            PreviewBlurredAlbumArt()
        }
}
