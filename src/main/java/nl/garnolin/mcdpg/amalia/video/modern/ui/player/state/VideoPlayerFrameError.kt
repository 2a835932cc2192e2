/*
 * Draws an error state as one full box. The message is centred, and a dimmer device id sits in the
 * bottom-right corner. Tapping anywhere on the box calls onRetry. Colours and text styles come
 * from the theme composition locals. The preview passes an empty content lambda.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.state

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameState
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoTypography

@Composable
internal fun VideoPlayerFrameError(
    state: VideoPlayerFrameState.ErrorState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalVideoColors.current
    val typography = LocalVideoTypography.current

    // The modifier order matters here. The background and the click target come before the
    // padding, so both cover the full bounds, while the 15dp padding only insets the texts.
    Box(
        modifier = modifier
            .background(colors.background)
            .clickable { onRetry() }
            .padding(15.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = state.message,
            color = colors.content,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = typography.errorMessage,
        )
        // The align call overrides the Box's centre alignment for this text only. Its own 10dp
        // padding adds to the Box's 15dp, which places it 25dp from the bottom and right edges.
        // The 0.8 alpha keeps it fainter than the message.
        Text(
            text = state.deviceId,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(10.dp),
            color = colors.content.copy(alpha = 0.8f),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            style = typography.errorReference,
        )
    }
}

@Preview
@Composable
internal fun PreviewVideoFrameError() {
    VideoPreview { }
}
