/*
 * Lays out one row of player actions, spread edge to edge with SpaceBetween. The speed label and
 * the up-next button take taps and report them through callbacks. Favourite icons depend on
 * whether the action is in activeActions, and the share icon appears only when share info exists.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current.section.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioAction
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed

/** Speed toggle, the static actions (active ones filled), share and the up-next button. */
@Composable
fun CurrentAudioActionBar(
    currentSpeed: AmaliaPlayerSpeed,
    onSpeedClick: () -> Unit,
    onQueueClick: () -> Unit,
    staticActions: List<CurrentAudioAction>,
    shareInfo: ShareInfo?,
    activeActions: List<CurrentAudioAction>,
    backgroundColor: Color,
    tintColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Prints the speed's value with an x suffix; tapping it calls onSpeedClick, which the view
        // model uses to move to the next speed.
        Text(
            text = "${currentSpeed.value}x",
            color = tintColor,
            fontSize = 16.sp,
            modifier = Modifier.clickable(onClick = onSpeedClick),
        )
        // One icon per static action, in list order; an empty list draws none.
        staticActions.forEach { action ->
            val icon = when (action) {
                // Filled when the action is in activeActions, outlined otherwise.
                CurrentAudioAction.Favorite ->
                    if (action in activeActions) R.drawable.amalia_common_ic_favourite else R.drawable.amalia_common_ic_favourite_outline
            }
            Image(
                painter = painterResource(icon),
                contentDescription = provideString(StringKey.Common.ContentDescription.Favourite),
                colorFilter = ColorFilter.tint(tintColor),
            )
        }
        // No share info means no share icon at all, so the row's spacing closes up.
        if (shareInfo != null) {
            Image(
                painter = painterResource(R.drawable.mcdpg_ic_share),
                contentDescription = provideString(StringKey.Common.ContentDescription.Share),
                colorFilter = ColorFilter.tint(tintColor),
            )
        }
        // Always shown; onQueueClick is how the page switches to the up-next list.
        Image(
            painter = painterResource(R.drawable.amalia_icon_skip_next),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tintColor),
            modifier = Modifier.clickable(onClick = onQueueClick),
        )
    }
}
