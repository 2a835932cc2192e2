/*
 * Renders the player's play/pause button, taking its icons, corner radii and size from the skin
 * provided through LocalVideoPlayerSkin and passing them to AmaliaPlayButton along with the skin's
 * colours and a fixed border width. The preview shows one Playing button beside one Idle button.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButton
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonDefaults
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonRadii
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState
import nl.garnolin.mcdpg.amalia.video.modern.ui.R
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.VideoPreview
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.skin.LocalVideoPlayerSkin
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.skin.VideoPlayerSkin

@MultiPreview
@Composable
internal fun PreviewVideoPlayButton() {
    VideoPreview {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            VideoPlayButton(state = AmaliaPlayButtonState.Playing())
            VideoPlayButton(state = AmaliaPlayButtonState.Idle)
        }
    }
}

@Composable
internal fun VideoPlayButton(
    state: AmaliaPlayButtonState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The skin comes from the composition, so the look follows whichever VideoPlayerSkin an
    // ancestor provides. Each when below is an expression with no else branch, so a new skin
    // subtype will not compile until all three handle it.
    val skin = LocalVideoPlayerSkin.current

    val icons = when (skin) {
        is VideoPlayerSkin.BrandSkin -> AmaliaPlayButtonDefaults.icons(
            pauseIcon = R.drawable.mcdpg_ic_pause,
            playIcon = R.drawable.mcdpg_ic_play,
        )

        is VideoPlayerSkin.ZiggoSkin -> AmaliaPlayButtonDefaults.icons(
            pauseIcon = R.drawable.mcdpg_ic_ziggo_pause_orange,
            playIcon = R.drawable.mcdpg_ic_ziggo_play_orange,
        )
    }
    // CornerSize with an Int is a percentage, so 100 fully rounds the brand button's two start
    // corners and leaves the other corners to the radii defaults; the Ziggo button uses 6 dp on
    // every corner.
    val radii = when (skin) {
        is VideoPlayerSkin.BrandSkin -> AmaliaPlayButtonDefaults.radii(
            topStart = CornerSize(100),
            bottomStart = CornerSize(100),
        )
        is VideoPlayerSkin.ZiggoSkin -> AmaliaPlayButtonRadii(CornerSize(6.dp))
    }
    val size = when (skin) {
        is VideoPlayerSkin.BrandSkin -> 50.dp
        is VideoPlayerSkin.ZiggoSkin -> 65.dp
    }
    val borderWidth = 6.dp
    // The button is enabled only when a click handler is given; with onClick null it is disabled,
    // and the wrapper lambda does nothing if invoked.
    AmaliaPlayButton(
        state = state,
        modifier = modifier.size(size),
        enabled = onClick != null,
        onClick = { onClick?.invoke() },
        borderWidth = borderWidth,
        colors = AmaliaPlayButtonDefaults.colors(
            backgroundColor = skin.playButtonColor,
            iconColor = skin.playButtonIconColor,
        ),
        buttonIcons = icons,
        radii = radii,
    )
}
