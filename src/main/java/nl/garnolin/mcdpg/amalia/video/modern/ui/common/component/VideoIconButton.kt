/*
 * Wraps a Material IconButton around a painter tinted with the LocalVideoColors content colour, so
 * icons follow the video theme instead of Material's default content colour; the size falls back
 * to VideoIconButtonDefaults.IconSize, and a night-mode phone preview shows the play drawable.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import nl.garnolin.mcdpg.amalia.video.modern.ui.R
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors

@PixelPhonePreview(UiMode.Night)
@Composable
internal fun PreviewVideoIconButton() {
    VideoPreview {
        VideoIconButton(
            painter = painterResource(id = R.drawable.ic_play_64),
            onClick = {},
        )
    }
}

@Composable
internal fun VideoIconButton(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = VideoIconButtonDefaults.IconSize,
    contentDescription: String? = null,
) {
    val colors = LocalVideoColors.current
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // iconSize sizes only the drawn icon, not the button's touch area, and a null
        // contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = colors.content,
        )
    }
}
