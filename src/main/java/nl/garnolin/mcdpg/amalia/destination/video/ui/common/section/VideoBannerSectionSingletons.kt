/*
 * Stores one reusable composable lambda that renders VideoBannerSection, fed with the sample data
 * from getPreviewVideoBannerData.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoBannerData

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$VideoBannerSectionKt` {
    /**
     * The two-parameter callback discards its inputs and returns Unit, which makes it a no-op.
     */
    internal val lambda_1: @Composable () -> Unit = {
        VideoBannerSection(getPreviewVideoBannerData(), { _, _ -> Unit })
    }
}
