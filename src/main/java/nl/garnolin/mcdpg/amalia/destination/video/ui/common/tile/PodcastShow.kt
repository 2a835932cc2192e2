/*
 * Draws a 144dp-wide podcast show tile with a square cover image above a title and subtitle, and
 * reports taps with the show's link and tracking data. The text block's height is computed from
 * the typography line heights, so every tile has the same height whatever the title length. A
 * preview feeds sample data through the video destination preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoTeaserMetaData
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastShowData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

/**
 * The index is the tile's position and is sent back in ItemClickData with the show's id and teaser
 * metadata.
 */
@Composable
internal fun PodcastShow(
    index: Int,
    data: AmaliaPodcastShowData,
    onLinkClicked: (link: AmaliaVideoNavLink, clickData: ItemClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAmaliaColors.current
    val typeFaces = LocalAmaliaTypography.current
    val title = typeFaces.heading3
    val subTitle = typeFaces.body1
    val spacing = 5.dp
    // The same 5dp value is the gap inside the text block and the single gap counted in
    // textAreaHeight.
    val metaLines = spacing
    // Fixed text area: three title lines, one subtitle line and the spacing between them
    val textAreaHeight = with(LocalDensity.current) { (title.lineHeight.toDp() * 3) + subTitle.lineHeight.toDp() + metaLines }

    // Background comes before padding, so the tertiary colour covers the 10dp padding. Clickable
    // comes after padding, so the tap area is only the inner 124dp-wide content.
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .background(colors.tertiary)
            .width(144.dp)
            .padding(10.dp)
            .clickable(onClick = { onLinkClicked(data.link, ItemClickData(data.id, index, data.teaserMetaData)) })
    ) {
        // With fillMaxWidth and aspectRatio(1f), the image is 124 by 124dp. It is cropped to fill
        // that square and clipped to 5dp rounded corners.
        AsyncImage(
            model = data.imageUrl,
            contentDescription = data.title,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(spacing)),
            placeholder = previewPlaceholder(),
            contentScale = ContentScale.Crop
        )
        // The fixed height keeps tiles aligned. A one-line title leaves empty space, and longer
        // text is cut by maxLines rather than growing the tile.
        Column(
            verticalArrangement = Arrangement.spacedBy(metaLines),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .height(textAreaHeight)
                .padding(horizontal = 10.dp)
        ) {
            // maxLines = 3 must match the factor 3 in textAreaHeight, or the title is cut off or
            // leaves a gap.
            Text(
                text = data.title,
                color = colors.quaternary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = title
            )
            // The subtitle is limited to one line, matching the single subtitle line height in
            // textAreaHeight.
            Text(
                text = data.subtitle,
                color = colors.quaternary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = subTitle
            )
        }
    }
}

/**
 * The preview uses an empty image URL, AmaliaVideoNavLink.None and a click handler that does
 * nothing.
 */
@Composable
@Preview
fun PreviewPodcastShow() {
    VideoDestinationPreview {
        PodcastShow(
            index = 0,
            data = AmaliaPodcastShowData(
                id = "1",
                title = "Podcast title",
                subtitle = "Podcast subtitle",
                imageUrl = "",
                link = AmaliaVideoNavLink.None,
                teaserMetaData = previewVideoTeaserMetaData,
            ),
            onLinkClicked = { _, _ -> }
        )
    }
}
