/*
 * Stores three composables for the tag page's loading state: a hero placeholder for a grid item, a
 * square placeholder for indexed grid items, and the whole VideoTagPageSkeleton.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoSquareSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoHeroSkeleton

// Hero skeleton shown in an item spanning all columns
internal val lambda1: @Composable LazyGridItemScope.() -> Unit = @Composable {
    VideoHeroSkeleton()
}

/**
 * Both the item scope and the index are ignored, so every square placeholder looks the same.
 */
internal val lambda2: @Composable (LazyGridItemScope, Int) -> Unit = @Composable { _, _ ->
    VideoSquareSkeleton()
}

internal val lambda3: @Composable () -> Unit = @Composable {
    VideoTagPageSkeleton()
}
