/*
 * Renders a horizontally scrolling row of tag buttons, each with an optional icon and a title, and
 * reports a tag's link through a callback when it is tapped. VideoTagCarousel lays the tags out by
 * index in a LazyRow and hands each one to VideoTagItem. VideoTagItem styles the button with theme
 * colors and typography read from composition locals. It asks getIconResource for a drawable,
 * which matches the tag's icon name against the VideoTagIcon keys.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTagData
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

/**
 * Tags are spaced 10 dp apart, and the default padding keeps the first and last tag 10 dp in from
 * the row's edges while still letting them scroll under it.
 */
@Composable
internal fun VideoTagCarousel(
    tags: ImmutableList<AmaliaVideoTagData>,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp)
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // No item keys are given, so each item is identified only by its position in tags.
        items(tags.size) { index ->
            val data = tags[index]
            VideoTagItem(data, onLinkClick)
        }
    }
}

@Composable
private fun VideoTagItem(data: AmaliaVideoTagData, onLinkClick: (AmaliaVideoNavLink) -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    // The minimum size keeps a tag with a short or empty title at least 20 by 38 dp, so it stays
    // tappable.
    Button(
        modifier = modifier.defaultMinSize(minWidth = 20.dp, minHeight = 38.dp),
        onClick = { onLinkClick(data.link) },
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.tertiary
        ),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 5.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so accessibility services read only the title.
            getIconResource(data)?.let { iconRes ->
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = colors.quaternary
                )
            }
            Text(
                text = data.title.orEmpty(),
                color = colors.quaternary,
                style = typography.button
            )
        }
    }
}

// Returns null when the tag's icon name matches no known icon.
private fun getIconResource(tag: AmaliaVideoTagData): Int? =
    when (VideoTagIcon.entries.find { it.key == tag.iconName }) {
        // No matching icon yields null, so VideoTagItem shows the title without an icon.
        null -> null
        // Matching is exact string equality against each key, so "Featured" or " featured" finds
        // no entry and yields no icon.
        VideoTagIcon.Featured -> R.drawable.mcdpg_video_destination_ic_featured
        VideoTagIcon.Discover -> R.drawable.mcdpg_video_destination_ic_discover
        VideoTagIcon.Shows -> R.drawable.mcdpg_video_destination_ic_shows
        VideoTagIcon.Video -> R.drawable.mcdpg_video_destination_ic_video
        VideoTagIcon.Show -> R.drawable.mcdpg_video_destination_ic_show
        VideoTagIcon.Channel -> R.drawable.mcdpg_video_destination_ic_channel
        VideoTagIcon.Arrow -> R.drawable.mcdpg_video_destination_ic_arrow
        VideoTagIcon.Close -> R.drawable.mcdpg_video_destination_ic_close
        VideoTagIcon.Chevron -> R.drawable.mcdpg_video_destination_ic_chevron
        // Lock is the only entry whose drawable lacks the video destination prefix.
        VideoTagIcon.Lock -> R.drawable.mcdpg_ic_lock
    }

/**
 * The preview shows a single item rather than the whole carousel, and its icon name "shows"
 * resolves to the Shows drawable.
 */
@Composable
fun PreviewVideoTagCarousel() {
    VideoDestinationPreview(
        content = {
            val tagData = AmaliaVideoTagData(
                title = "Tag",
                iconName = "shows",
                link = AmaliaVideoNavLink.Internal("id"),
            )
            VideoTagItem(data = tagData, onLinkClick = {})
        }
    )
}
