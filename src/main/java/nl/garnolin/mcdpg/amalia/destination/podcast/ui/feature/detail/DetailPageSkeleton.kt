/*
 * Placeholders for a detail page: a lazy list builder for the first load and a single row for
 * loading more. Both use the podcast skeleton modifier.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.common.skeleton

/**
 * The placeholder of a detail page whose first page is loading: a hero and a few episode rows.
 */
@Suppress("FunctionNaming")
internal fun LazyListScope.DetailPageSkeleton() {
    // A 320dp block takes the hero's place.
    item { Box(modifier = Modifier.fillMaxWidth().height(320.dp).skeleton(showAsSkeleton = true)) }
    // Reuses the load-more row, so the first-load episode rows match the row shown while paging.
    items(SKELETON_EPISODES) { DetailListLoadMoreSkeleton() }
}

/**
 * The placeholder row below the episodes while the next page loads.
 */
@Composable
internal fun DetailListLoadMoreSkeleton() {
    Box(modifier = Modifier.fillMaxWidth().height(96.dp).padding(horizontal = 16.dp).skeleton(showAsSkeleton = true))
}

/**
 * Number of placeholder episode rows shown on the first load.
 */
private const val SKELETON_EPISODES = 3
