package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Replay
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview

/**
 * Preview the [VideoReplayButton] composable.
 */
@Preview
@Composable
fun PreviewVideoReplayButton() {
    // VideoPreview supplies the theme locals the button reads; the preview passes a no-op click
    // handler.
    VideoPreview {
        VideoReplayButton(
            onClick = {}
        )
    }
}

/**
 * Modern theme for [VideoReplayButton].
 *
 * This composable will show a `replay` icon inside a circular button.
 *
 * [VideoReplayButton] is an extension of [VideoActionButton] with the `replay` [Icon].
 *
 * @param onClick Fired when the user clicks the button.
 * @param modifier Modifier to be applied to the composable.
 */
@Composable
internal fun VideoReplayButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the icon differs from VideoActionButton; the null contentDescription leaves the icon
    // without spoken text for accessibility services.
    VideoActionButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            Icon(
                imageVector = Icons.Rounded.Replay,
                contentDescription = null
            )
        }
    )
}
