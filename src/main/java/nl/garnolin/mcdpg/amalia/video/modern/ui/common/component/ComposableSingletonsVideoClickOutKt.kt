package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoClickout

/**
 * Preview holder for the click-out link; the clickout data is sample content only.
 */
internal object ComposableSingletonsVideoClickOutKt {
    internal val lambda_1: @Composable () -> Unit = {
        // The click-out is built inside the body, so a new object is created on every run.
        VideoClickOut(
            clickout = AmaliaVideoClickout(
                title = "Bekijk alle",
                url = "https://www.videopublisher.example",
                0L
            ),
            onClick = {},
        )
    }
}
