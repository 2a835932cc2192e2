package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData

/* compiled from: VideoHeroButtonBar.kt */
object ComposableSingletonsVideoHeroButtonBarKt {
    internal val lambda_1: @Composable () -> Unit = {
        // Uses the shared preview data, an empty click handler and a full-width modifier; the
        // two trailing parameters keep their defaults.
        VideoHeroButtonBar(getPreviewVideoHeroData(), { }, Modifier.fillMaxWidth())
    }
}
