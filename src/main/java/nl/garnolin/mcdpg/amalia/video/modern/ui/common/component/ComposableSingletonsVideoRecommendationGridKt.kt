/*
 * Lays out VideoRecommendationGrid inside a box that fills all available space, with the grid
 * inset by 10 dp on every side.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoProduction

internal object ComposableSingletonsVideoRecommendationGridKt {
    internal val lambda_1: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            // MutableList(4) builds four entries, each read from previewVideoProduction, so the
            // grid gets four items to show.
            VideoRecommendationGrid(
                recommendations = MutableList(4) { previewVideoProduction },
                modifier = Modifier.padding(10.dp),
            )
        }
    }
}
