/*
 * Renders one recommendation entry of the video overlay as a tappable card, picking a large
 * stacked layout or a compact row from the feature set provided through a composition local. Both
 * layouts are built from the same private parts: a cropped thumbnail, a badge pinned to the
 * thumbnail's bottom-left corner, a centred play button with an empty click handler, and a title
 * of up to three lines. A private alpha overload dims the thumbnail and title while the
 * recommendation is the playing one. In that case the badge shows an uppercased current-video
 * string instead of the duration, and the play button is left out.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.color.alpha50
import nl.garnolin.mcdpg.amalia.common.compose.modifier.conditional
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButton
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonDefaults
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoDurationText
import nl.garnolin.mcdpg.amalia.video.overlay.data.model.AmaliaRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayFeature
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.local.LocalVideoOverlayFeatures
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.VideoOverlayPreview
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.previewRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.LocalVideoOverlayColors
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.LocalVideoOverlayTypography

/**
 * A recommendation item in the video overlay.
 * Shows either the large or the small item view depending on the configured features.
 *
 * @param recommendation The item to display
 * @param onClick Invoked when the item is clicked
 */
@Composable
internal fun VideoOverlayItem(
    recommendation: AmaliaRecommendation,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val enabledFeatures = LocalVideoOverlayFeatures.current
    // The caller's modifier is forwarded unchanged, so it applies to whichever layout is chosen.
    // The choice is re-evaluated whenever the provided feature set changes.
    if (MCDPGVideoOverlayFeature.LargeThumbnails in enabledFeatures) {
        VideoOverlayLargeItem(recommendation, onClick, modifier)
    } else {
        VideoOverlaySmallItem(recommendation, onClick, modifier)
    }
}

@Composable
private fun VideoOverlayLargeItem(
    recommendation: AmaliaRecommendation,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalVideoOverlayColors.current
    val typography = LocalVideoOverlayTypography.current
    // Here clickable follows fillMaxWidth on the caller's modifier, so the whole column, thumbnail
    // and title together, is the click target.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top
    ) {
        // The box is sized by aspectRatio and fillMaxWidth, keeping the thumbnail at 16:9. For
        // example, 320dp of width gives a 180dp tall box.
        Box(
            modifier = Modifier.aspectRatio(16f / 9f).fillMaxWidth()
        ) {
            // Only the image is dimmed, not the whole box, so the badge stays fully opaque and
            // readable while the item is playing.
            VideoOverlayImage(recommendation, Modifier.alpha(recommendation).fillMaxSize())
            VideoOverlayItemDuration(
                recommendation,
                Modifier.align(alignment = Alignment.BottomStart).padding(all = 5.dp)
            )
            // The play button appears only on items that are not playing. It is a visual cue,
            // because its own click handler does nothing.
            if (!recommendation.isPlaying) {
                VideoOverlayPlayButton(
                    iconSize = 24.dp,
                    modifier = Modifier.align(Alignment.Center).requiredSize(48.dp)
                )
            }
        }
        // This title gets the same dimming as the thumbnail. The extra 20dp of bottom padding
        // separates this card from the next one in a list.
        Text(
            text = recommendation.title,
            color = colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = typography.recommendationTitle,
            modifier = Modifier
                .alpha(recommendation)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(top = 5.dp, bottom = 20.dp)
        )
    }
}

@Composable
private fun VideoOverlaySmallItem(
    recommendation: AmaliaRecommendation,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalVideoOverlayColors.current
    val typography = LocalVideoOverlayTypography.current
    // The click area is smaller than the row. Because clickable comes after padding, the 10dp
    // horizontal and 5dp vertical margins are outside it. The 80dp height matches the 70dp
    // thumbnail plus 5dp of padding above and below.
    Row(
        modifier = modifier
            .requiredHeight(80.dp)
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.Top
    ) {
        // requiredSize keeps the thumbnail at exactly 128 by 70dp, whatever constraints the row
        // passes down.
        Box(modifier = Modifier.requiredSize(width = 128.dp, height = 70.dp)) {
            VideoOverlayImage(recommendation, Modifier.alpha(recommendation).fillMaxSize())
            VideoOverlayItemDuration(recommendation, Modifier.align(Alignment.BottomStart).padding(all = 5.dp))
            if (!recommendation.isPlaying) {
                VideoOverlayPlayButton(
                    iconSize = 13.dp,
                    modifier = Modifier.align(Alignment.Center).requiredSize(30.dp)
                )
            }
        }
        Text(
            text = recommendation.title,
            color = colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = typography.recommendationTitle,
            modifier = Modifier
                .alpha(recommendation)
                .weight(1f)
                .padding(horizontal = 10.dp, vertical = 5.dp)
        )
    }
}

@Composable
private fun VideoOverlayItemDuration(
    recommendation: AmaliaRecommendation,
    modifier: Modifier = Modifier
) {
    val typography = LocalVideoOverlayTypography.current
    // The global AmaliaColors are used rather than the overlay theme colors. This keeps the badge
    // as white text on half-transparent black under any overlay theme.
    val colors = AmaliaColors
    Box(
        modifier = modifier
            .background(color = colors.black.alpha50, shape = RoundedCornerShape(5.dp))
            .padding(horizontal = 5.dp)
            .padding(vertical = 3.dp)
    ) {
        // Turning off includeFontPadding removes the font's extra vertical padding, so the 3dp
        // vertical padding mostly sets the badge height.
        val durationTextStyle = typography.recommendationDuration.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
        // A playing item shows the localized current-video label in upper case. Any other item
        // shows its formatted duration.
        if (recommendation.isPlaying) {
            Text(
                text = provideString(StringKey.Media.Video.CurrentVideo).uppercase(),
                color = colors.white,
                style = durationTextStyle
            )
        } else {
            AmaliaVideoDurationText(
                duration = recommendation.duration,
                color = colors.white,
                style = durationTextStyle
            )
        }
    }
}

@Composable
private fun VideoOverlayImage(
    recommendation: AmaliaRecommendation,
    modifier: Modifier = Modifier
) {
    val isPreview = LocalInspectionMode.current
    val colors = LocalVideoOverlayColors.current
    // If image is null the model is null, so no URL is built and nothing is loaded. With Crop
    // scaling, the picture fills the given bounds and its overflow is clipped.
    AsyncImage(
        model = recommendation.image?.buildUrl(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier.conditional(isPreview) {
            background(colors.onBackground.copy(alpha = 0.2f))
        }
    )
}

/**
 * The button is always drawn in the Idle state with an empty onClick, so it never starts playback
 * itself.
 */
@Composable
private fun VideoOverlayPlayButton(iconSize: Dp = AmaliaPlayButtonDefaults.iconSize, modifier: Modifier = Modifier) =
    AmaliaPlayButton(
        AmaliaPlayButtonState.Idle,
        modifier,
        false,
        onClick = {},
        iconSize = iconSize
    )

// Dims the item while its video is the one playing.
private fun Modifier.alpha(recommendation: AmaliaRecommendation): Modifier {
    // The alpha is 0.3 for the playing recommendation and 1 for every other item.
    return alpha(if (recommendation.isPlaying) 0.3f else 1f)
}

/**
 * BooleanPreviewProvider supplies the isPlaying value, so the large layout is previewed in both
 * its playing and idle appearance.
 */
@Preview
@Composable
fun PreviewVideoOverlayLargeItem(@PreviewParameter(BooleanPreviewProvider::class) isPlaying: Boolean) =
    VideoOverlayPreview {
        VideoOverlayLargeItem(
            previewRecommendation.copy(isPlaying = isPlaying),
            onClick = {}
        )
    }

/**
 * This preview covers the compact row layout the same way, one rendering for each isPlaying value.
 */
@Preview
@Composable
fun PreviewVideoOverlaySmallItem(@PreviewParameter(BooleanPreviewProvider::class) isPlaying: Boolean) =
    VideoOverlayPreview {
        VideoOverlaySmallItem(
            previewRecommendation.copy(isPlaying = isPlaying),
            onClick = {}
        )
    }
