/*
 * Renders one clickable recommendation card for a video production, with a preview function that
 * shows it at a fixed size. The card stacks three layers in a constraint-aware box: a cropped
 * image, a darkening gradient and the title. The box's measured width is converted to pixels so
 * the image URL can request a matching size.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoTypography
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction

/**
 * Preview the [VideoRecommendationItem] composable.
 */
@Preview
@Composable
fun PreviewVideoRecommendation() {
    VideoPreview {
        // The fixed 250dp width with a 9:16 ratio gives a box of about 250 by 444dp, so the card
        // sees a finite maxWidth and requests a sized image.
        VideoRecommendationItem(
            production = previewVideoProduction,
            onClick = {},
            modifier = Modifier
                .width(250.dp)
                .aspectRatio(9F / 16F)
        )
    }
}

/**
 * Modern theme for [VideoRecommendationItem].
 *
 * This composable will show the [production]'s image with its title as a recommendation.
 *
 * [VideoRecommendationItem] will draw an image from URL and apply a gradient on top to make sure the title can be drawn on top.
 *
 * @param production The data that will be shown in this composable.
 * @param onClick Fired when the user clicks the recommendation.
 * @param modifier Modifier to be applied to the composable.
 */
@Composable
internal fun VideoRecommendationItem(
    production: AmaliaVideoProduction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Density is needed to turn the dp width from the constraints into the pixel width the image
    // URL takes.
    val density = LocalDensity.current
    val colors = LocalVideoColors.current
    val typography = LocalVideoTypography.current

    // BoxWithConstraints exposes maxWidth to the image request below. The 40% alpha background
    // shows wherever the image does not cover the box.
    BoxWithConstraints(
        modifier = modifier
            .clickable(onClick = onClick)
            .clip(shape = RoundedCornerShape(5.dp))
            .background(color = colors.background.copy(alpha = 0.4F))
    ) {
        // When the width is unbounded, maxWidth is Dp.Infinity and no width is passed. Otherwise
        // it is rounded to pixels, so 250dp at density 2.0 requests 500px. Crop fills the whole
        // box and trims the overflow.
        AsyncImage(
            model = production.image.buildUrl(
                width = maxWidth.takeIf { it != Dp.Infinity }?.let { with(density) { it.roundToPx() } },
                density = Image.Density.MEDIUM
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The three colours are spread evenly from top to bottom. The top is clear, and the tint
        // ramps to 66% alpha by the middle and stays there, so the lower half is dimmed behind the
        // title.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            AmaliaColors.transparent,
                            colors.background.copy(alpha = 0.66F),
                            colors.background.copy(alpha = 0.66F)
                        )
                    )
                )
        )

        // Declared last, so it draws above the gradient. Long titles are cut to two lines with an
        // ellipsis.
        Text(
            text = production.title,
            modifier = Modifier
                .align(alignment = Alignment.BottomStart)
                .fillMaxWidth()
                .padding(5.dp),
            color = colors.content,
            style = typography.recommendation,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
