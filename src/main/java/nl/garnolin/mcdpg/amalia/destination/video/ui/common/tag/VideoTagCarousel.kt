/*
 * Shows video tags as a horizontally scrolling row with one VideoTagItem per AmaliaVideoTagData.
 * Items sit 10dp apart and get 10dp of horizontal edge padding unless the caller passes other
 * padding. Clicks are not handled here: onLinkClick is passed unchanged to every item. A preview
 * composable feeds the row five fixture tags.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTagData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview

/**
 * Each fixture sits alone in a one-element list with both flags set to true, so the preview shows
 * five single-fixture tags.
 */
@Composable
fun PreviewVideoTagCarousel() {
    Preview {
        VideoTagCarousel(
            tags = persistentListOf(
                AmaliaVideoTagData(listOf(VideoTagFixture.Trending), true, true),
                AmaliaVideoTagData(listOf(VideoTagFixture.Video), true, true),
                AmaliaVideoTagData(listOf(VideoTagFixture.Show), true, true),
                AmaliaVideoTagData(listOf(VideoTagFixture.Channel), true, true),
                AmaliaVideoTagData(listOf(VideoTagFixture.ContinueWatching), true, true)
            ),
            onLinkClick = {}
        )
    }
}

@Composable
internal fun VideoTagCarousel(
    tags: ImmutableList<AmaliaVideoTagData>,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp)
) {
    // LazyRow composes only the items in view, and contentPadding lies inside the scrolling area,
    // so the edge padding scrolls away with the first and last tags.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = contentPadding
    ) {
        // No key is given, so items are tracked by their position in tags rather than by identity.
        items(tags) { tag ->
            VideoTagItem(
                tagData = tag,
                onLinkClick = onLinkClick
            )
        }
    }
}
