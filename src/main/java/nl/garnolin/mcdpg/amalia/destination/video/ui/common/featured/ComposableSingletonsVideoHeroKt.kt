package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData

object ComposableSingletonsVideoHeroKt {
    internal val lambda_1: @Composable () -> Unit = {
        // Uses the preview data and a two-argument no-op callback; the other parameters keep
        // their defaults.
        VideoHero(getPreviewVideoHeroData(), { _, _ -> })
    }
}
