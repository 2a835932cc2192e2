/*
 * Draws a clickable poster tile of fixed size, 136 by 200 dp. The image is cropped to fill the
 * tile and clipped to rounded corners, and an optional uppercase label sits over its center. The
 * internal overload unpacks an AmaliaVideoPosterData and hands its fields to the public overload,
 * so both entry points share one layout. Colors and text style come from the theme's composition
 * locals.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.material3.Surface
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPosterData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@Preview
@Composable
fun PreviewVideoPoster() {
    VideoDestinationPreview {
        Surface {
            VideoPoster(
                title = "Ruggelijders",
                label = "Exclusief",
                imageUrl = "xxx",
                onClick = {}
            )
        }
    }
}

/**
 * Passes the data fields through one by one, so any change to the poster's look belongs only in
 * the public overload.
 */
@Composable
internal fun VideoPoster(
    data: AmaliaVideoPosterData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    VideoPoster(
        title = data.title,
        label = data.label,
        imageUrl = data.imageUrl,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun VideoPoster(
    title: String?,
    label: String?,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // These are read from composition locals, so the label's colors and type follow whatever theme
    // encloses the poster.
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current
    // The required sizes force 136 by 200 dp even when the parent's constraints differ. Because
    // clickable comes after them, the whole tile is the touch target.
    Box(
        modifier = modifier
            .requiredWidth(136.dp)
            .requiredHeight(200.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
        content = {
            AsyncImage(
                model = imageUrl,
                contentDescription = title,
                placeholder = previewPlaceholder(),
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.Crop
            )
            label?.let {
                // This is reached only when label is non-null. The first padding keeps the badge 5
                // dp in from the tile's edge, and the second adds 5 dp of brand-colored space
                // around the text. Text longer than two lines is cut off.
                Text(
                    text = it.uppercase(),
                    modifier = Modifier
                        .padding(5.dp)
                        .background(color = colors.brandPrimary)
                        .padding(5.dp),
                    color = colors.quaternary,
                    style = typography.body3,
                    textAlign = TextAlign.Start,
                    maxLines = 2
                )
            }
        }
    )
}
