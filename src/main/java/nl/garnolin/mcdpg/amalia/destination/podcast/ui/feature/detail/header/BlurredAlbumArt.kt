/*
 * Draws a URL-loaded album image, cropped to fill, with a fade colour from the podcast theme laid
 * over it. Both layers stretch to the outer Box, which takes its size only from the caller's
 * modifier.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholderBlur
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewRoot
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

@Composable
internal fun BlurredAlbumArt(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    val podcastColors = LocalPodcastDestinationTheme.current.colors
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        val blurPlaceholder = previewPlaceholderBlur()
        // Coil loads imageUrl in the background and shows blurPlaceholder until it arrives; the
        // null contentDescription marks the image as decorative.
        AsyncImage(
            model = imageUrl,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            placeholder = blurPlaceholder,
            contentDescription = null,
        )
        // Placed after the image, so it is drawn on top. matchParentSize does not grow the Box, so
        // callers must size it through modifier.
        Box(
            modifier =
                Modifier
                    .matchParentSize()
                    .background(podcastColors.albumArtFade),
        )
    }
}

@Preview
@Composable
internal fun PreviewBlurredAlbumArt() {
    PodcastDestinationPreviewRoot {
        // The fixed 200 dp size gives the Box a visible area, because neither child sizes it.
        BlurredAlbumArt(imageUrl = "", modifier = Modifier.size(200.dp))
    }
}
