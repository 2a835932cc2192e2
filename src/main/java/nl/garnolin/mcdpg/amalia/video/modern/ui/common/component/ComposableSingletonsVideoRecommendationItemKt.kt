/*
 * Shows one VideoRecommendationItem built from the preview production with a medium-length
 * placeholder title and a click handler that does nothing.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoProduction

internal object ComposableSingletonsVideoRecommendationItemKt {
    /**
     * copy replaces only the title, so all other fields keep the preview production's values.
     */
    internal val lambda_1: @Composable () -> Unit = {
        VideoRecommendationItem(
            production = previewVideoProduction.copy(title = AmaliaLoremIpsum.medium),
            onClick = {},
            modifier = Modifier.aspectRatio(16f / 9f).width(200.dp),
        )
    }
}
