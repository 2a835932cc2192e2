package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoFeaturedMetaData

/* compiled from: VideoMetaData.kt */
object ComposableSingletonsVideoMetaDataKt {
    internal val lambda_1: @Composable () -> Unit = {
        // Uses the preview metadata and an empty callback; the other parameters keep their
        // defaults.
        VideoMetaData(getPreviewVideoFeaturedMetaData(), { })
    }
}
