/*
 * Renders a share icon button for the video overlay, but only when the state's recommendation list
 * holds an entry marked as playing and that entry carries share info; otherwise it emits nothing.
 * A click sends a ShareClick action with both values to the caller's onAction, so the share
 * handling itself is left to whoever consumes the action.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.video.overlay.ui.R
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayAction
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayState
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.recommendations
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.LocalVideoOverlayColors

@Composable
internal fun VideoOverlayShareButton(
    state: VideoOverlayState,
    onAction: (VideoOverlayAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalVideoOverlayColors.current

    // Only the currently playing recommendation with share info can be shared
    val playingRecommendation = state.recommendations?.firstOrNull { it.isPlaying } ?: return
    val shareInfo = playingRecommendation.shareInfo ?: return

    IconButton(
        onClick = { onAction(VideoOverlayAction.ShareClick(playingRecommendation, shareInfo)) },
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(id = R.drawable.mcdpg_ic_share),
            contentDescription = provideString(StringKey.Common.ContentDescription.Share),
            tint = colors.onBackground
        )
    }
}
