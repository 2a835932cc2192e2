/*
 * Draws a video hero banner: a full-size background, a vertical gradient over it, and a
 * bottom-aligned block with an optional poster, a title, a description and a button bar. VideoHero
 * sets the height from the hero type and stacks these layers in one Box. VideoHeroBackground picks
 * the video path when a background video exists, and the image path otherwise. On the video path,
 * a thumbnail covers the player until the player reports that it is playing. Images are requested
 * at the measured pixel size of their box and switch once to a fallback URL if loading fails. Play
 * clicks go to onLinkClick together with tracking data built from the hero.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceInfo
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.common.data.model.BackgroundVideo
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData.HeroType
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@Composable
internal fun VideoHero(
    data: AmaliaVideoHeroData,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData) -> Unit,
    modifier: Modifier = Modifier,
    favouritesParameters: FavouritesParameters?,
    pushSubscriptionParameters: PushSubscriptionParameters?
) {
    val isTablet = LocalAmaliaDeviceInfo.current.isTablet
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    // Because this when has no else branch, every HeroType value must be listed. Featured and Show
    // get the taller 408dp; all other types get 294dp.
    val height = when (data.type) {
        HeroType.Featured,
        HeroType.Show -> 408.dp

        HeroType.Channel,
        HeroType.Segment,
        HeroType.Keyword,
        HeroType.Album,
        HeroType.Unknown -> 294.dp
    }

    // Box draws its children in order: the background first, the gradient over it, and the content
    // column last. Reordering these calls would cover the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.BottomCenter
    ) {
        VideoHeroBackground(
            data = data,
            modifier = Modifier.fillMaxSize()
        )
        VideoHeroGradient(
            modifier = Modifier.fillMaxSize()
        )

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(if (isTablet) 0.45f else 1f)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Bottom)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The poster is left out when either posterImage or its built URL is null. The
                // text column then takes the whole row.
                data.posterImage?.buildUrl()?.let { poster ->
                    AsyncImage(
                        model = poster,
                        contentDescription = null,
                        modifier = Modifier
                            .width(118.dp)
                            .height(172.dp)
                            .clip(RoundedCornerShape(5.dp)),
                        placeholder = previewPlaceholder(),
                        contentScale = ContentScale.Crop
                    )
                }

                // weight(1f) gives this column the row width left after the 118dp poster and the
                // 8dp gap. Merging descendants makes the title and description one accessibility
                // node.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = true) {},
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // A null title or description renders as an empty Text, so the column layout
                    // stays the same.
                    Text(
                        text = data.title ?: "",
                        color = colors.quaternary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = typography.heading1
                    )
                    Text(
                        text = data.description ?: "",
                        color = colors.quaternary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = typography.body1
                    )
                }
            }

            // The button bar only reports which link was pressed. The tracking data is always
            // built from the hero's contentId and teaserMetaData, with 0 as the second argument.
            VideoHeroButtonBar(
                data = data,
                onPlayClick = { link ->
                    onLinkClick(
                        link,
                        ItemClickData(data.contentId, 0, data.teaserMetaData)
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                favouritesParameters = favouritesParameters,
                pushSubscriptionParameters = pushSubscriptionParameters
            )

        }
    }
}

@Composable
private fun VideoHeroGradient(
    modifier: Modifier = Modifier
) {
    val colors = LocalAmaliaColors.current
    // The gradient runs from transparent at the top to the theme's primary color at the bottom.
    // This blends the lower area, where the text sits, into primary.
    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                listOf(
                    nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors.transparent,
                    colors.primary
                )
            )
        )
    )
}

@Composable
private fun VideoHeroBackground(
    data: AmaliaVideoHeroData,
    modifier: Modifier = Modifier
) {
    // The static image path passes no fallback. Only the video path's thumbnail falls back to
    // backgroundImage.
    when (val video = data.backgroundVideo) {
        null -> VideoHeroImage(
            image = data.backgroundImage,
            modifier = modifier
        )
        else -> VideoHeroVideo(
            data = data,
            video = video,
            modifier = modifier
        )
    }
}

@Composable
private fun VideoHeroVideo(
    data: AmaliaVideoHeroData,
    video: BackgroundVideo,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // This state starts as false, so the thumbnail is visible before playback. If the player
        // later reports false again, the thumbnail comes back.
        var isVideoPlaying by remember { mutableStateOf(false) }
        VideoHeroPlayer(
            video = video,
            onVideoPlaying = { isVideoPlaying = it },
            modifier = Modifier.fillMaxSize()
        )

        // The thumbnail is declared after the player, so it is drawn on top and hides the player
        // until playback begins.
        if (!isVideoPlaying) {
            VideoHeroImage(
                image = data.backgroundVideoThumbnail,
                modifier = Modifier.fillMaxSize(),
                fallback = data.backgroundImage
            )
        }
    }
}

@Composable
private fun VideoHeroImage(
    image: Image?,
    modifier: Modifier = Modifier,
    fallback: Image? = null
) {
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current
        // The constraints are converted to pixels so the requested image matches the box. For
        // example, 360dp at density 3 requests a width of 1080px.
        val width = density.run { maxWidth.roundToPx() }
        val height = density.run { maxHeight.roundToPx() }
        // remember has no keys, so the URL is built only on first composition. Later changes to
        // the image or the box size do not rebuild it.
        var imageUrl by remember {
            mutableStateOf(
                image?.buildUrl(
                    height = height,
                    width = width,
                    density = Image.Density.HIGH
                )
            )
        }
        val fallbackUrl = remember {
            fallback?.buildUrl(
                height = height,
                width = width,
                density = Image.Density.HIGH
            )
        }
        // AsyncImage reads the imageUrl state, so assigning it in onError recomposes this image
        // with the new model.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = modifier,
            placeholder = previewPlaceholder(),
            // Switch to the fallback image when the primary one fails to load
            onError = {
                if (imageUrl != fallbackUrl) {
                    // The comparison stops repeated swaps: once imageUrl equals fallbackUrl, a
                    // failing fallback triggers no further change. A null fallbackUrl sets the
                    // model to null.
                    imageUrl = fallbackUrl
                }
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }

}

@Preview
@Composable
fun PreviewVideoHero() {
    VideoDestinationPreview {

    }
}
