/*
 * Three objects each expose a single JvmField lambda. The lambda takes no input, so all three draw
 * identical content and differ only in which object holds them.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import androidx.compose.runtime.Composable

// The preview lambdas the detail page's device preview entries refer to (phone, tablet landscape,
// tablet portrait), each drawing PreviewDetailPageContent.

internal object ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContentphone0Kt {
    /**
     * JvmField exposes lambda_1 as a plain static field, with no getter.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = { PreviewDetailPageContent() }
}

internal object ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContenttabletlandscape01Kt {
    @JvmField
    val lambda_1: @Composable () -> Unit = { PreviewDetailPageContent() }
}

internal object ComposableSingletonsNldpgmediamcdpgamaliadestinationpodcastuifeaturedetailDefaultGroupPreviewDetailPageContenttabletportrait02Kt {
    @JvmField
    val lambda_1: @Composable () -> Unit = { PreviewDetailPageContent() }
}
