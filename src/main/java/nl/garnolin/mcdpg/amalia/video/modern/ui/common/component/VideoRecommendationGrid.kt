/*
 * Lays out video recommendations as a grid of at most ROW_COUNT rows with COLUMN_COUNT items each,
 * built from nested Column and Row rather than a lazy grid. The preview fills exactly one full
 * grid by repeating a single preview production COLUMN_COUNT times ROW_COUNT.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction

@MultiPreview
@Composable
internal fun PreviewVideoRecommendationGrid() {
    VideoPreview(
        content = {
            VideoRecommendationGrid(
                recommendations =
                List(
                    VideoRecommendationGridDefaults.COLUMN_COUNT *
                        VideoRecommendationGridDefaults.ROW_COUNT,
                ) { previewVideoProduction },
            )
        },
    )
}

@Composable
internal fun VideoRecommendationGrid(
    recommendations: List<AmaliaVideoProduction>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The list is split into rows of COLUMN_COUNT and extra rows are dropped: with 2 and 2,
        // five items give chunks of 2, 2 and 1, only the first two rows show, and the fifth item
        // is not drawn. Each row has weight 1f, so rows share the column's height equally.
        recommendations
            .chunked(VideoRecommendationGridDefaults.COLUMN_COUNT)
            .take(VideoRecommendationGridDefaults.ROW_COUNT)
            .forEach { chunked ->
                Row(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Every item has weight 1f, so items split their row evenly; a short last row,
                    // such as the single item left from a list of three, stretches that item
                    // across the full width.
                    chunked.forEach { production ->
                        VideoRecommendationItem(
                            production = production,
                            onClick = {},
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
    }
}
