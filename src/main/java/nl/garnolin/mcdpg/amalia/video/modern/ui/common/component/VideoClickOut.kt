/*
 * Shows one clickout as a video action button labelled with its title, and hands that same
 * clickout back through onClick when tapped, so the caller decides what the tap does; a preview
 * renders it with sample data.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoClickout

@DayNightPreview
@Composable
internal fun PreviewVideoClickOut() {
    VideoPreview {
        VideoClickOut(
            clickout =
                AmaliaVideoClickout(
                    timeOffsetMs = 0L,
                    title = "Title of Clickout",
                    url = "https://www.google.com",
                ),
            onClick = {},
        )
    }
}

@Composable
internal fun VideoClickOut(
    clickout: AmaliaVideoClickout,
    onClick: (AmaliaVideoClickout) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda wraps onClick so the callback receives the clickout itself rather than no
    // argument.
    VideoActionButton(
        onClick = { onClick(clickout) },
        modifier = modifier,
        content = {
            Text(
                text = clickout.title,
            )
        },
    )
}
