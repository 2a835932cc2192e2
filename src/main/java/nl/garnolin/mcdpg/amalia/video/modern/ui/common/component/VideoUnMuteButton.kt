package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VolumeOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview

/**
 * Preview the [VideoUnMuteButton] composable.
 */
@Preview
@Composable
fun PreviewVideoUnMuteButton() {
    // VideoPreview supplies the theme locals the button reads; the preview passes a no-op click
    // handler.
    VideoPreview {
        VideoUnMuteButton(
            onClick = {}
        )
    }
}

/**
 * Modern theme for [VideoUnMuteButton].
 *
 * This composable will show an `unmuted` icon inside a circular button.
 *
 * [VideoUnMuteButton] is an extension of [VideoActionButton] with the `volume off` [Icon].
 *
 * @param onClick Fired when the user clicks the button.
 * @param modifier Modifier to be applied to the composable.
 */
@Composable
internal fun VideoUnMuteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The volume-off icon shows the current muted state, and a click is expected to unmute; the
    // null contentDescription gives the icon no spoken label.
    VideoActionButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            Icon(
                imageVector = Icons.Rounded.VolumeOff,
                contentDescription = null
            )
        }
    )
}
