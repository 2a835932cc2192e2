/*
 * Shows a video's title and publication date above a full-width divider, skipping whichever of the
 * two is null. The date text is built from an epoch-millisecond timestamp using the locale from
 * LocalLocaleProvider. Colors and text styles come from the overlay theme locals, so the
 * composable must run inside a tree that provides them. A preview renders sample data inside
 * VideoOverlayPreview.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.locale.LocalLocaleProvider
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.model.VideoOverlayVideoDetails
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview.VideoOverlayPreview
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.LocalVideoOverlayColors
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.LocalVideoOverlayTypography
import java.text.SimpleDateFormat
import java.util.Date

@Composable
internal fun VideoOverlayVideoDetails(
    data: VideoOverlayVideoDetails,
    modifier: Modifier = Modifier,
) {
    val locale = LocalLocaleProvider.current
    val colors = LocalVideoOverlayColors.current
    val typography = LocalVideoOverlayTypography.current

    // The pattern gives an unpadded day, the full month name in the provided locale and a
    // four-digit year. SimpleDateFormat uses the device's default time zone, so the same timestamp
    // can show a different day elsewhere. A new formatter is built on every recomposition.
    val date = data.publicationTimestamp?.let { timestamp ->
        SimpleDateFormat("d MMMM yyyy", locale).format(Date(timestamp))
    }

    // Padding is applied only horizontally and at the bottom, so the block sits flush against
    // whatever is above it.
    Column(
        modifier = modifier
            .padding(horizontal = 10.dp)
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Long titles stop at three lines and end with an ellipsis.
            data.title?.let {
                Text(
                    text = it,
                    style = typography.videoTitle,
                    color = colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            date?.let {
                Text(
                    text = it,
                    style = typography.videoDate,
                    color = colors.text,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        Divider(
            thickness = 1.dp,
            color = colors.divider,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
fun PreviewVideoOverlayVideoTitle() {
    VideoOverlayPreview {
        VideoOverlayVideoDetails(
            data = VideoOverlayVideoDetails(
                title = "Trump over zijn oliedol met Azov-brigade'tikbalken en scorë f",
                publicationTimestamp = 1356268800000
            )
        )
    }
}
