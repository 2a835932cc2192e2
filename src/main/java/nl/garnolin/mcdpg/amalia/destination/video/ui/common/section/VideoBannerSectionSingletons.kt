package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoBannerData

/**
 * Shares one composable lambda instance for the video banner preview.
 */
@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$VideoBannerSectionKt` {
    internal val lambda_1: @Composable () -> Unit = {
        VideoBannerSection(previewVideoBannerData, { _, _ -> Unit })
    }
}
