package nl.garnolin.mcdpg.amalia.audio.playback.current.section.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioControl
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString

/** The player buttons in the order of [controls]; play/pause shows the action a click does. */
@Composable
fun CurrentAudioPlayerControlBar(
    isPlaying: Boolean,
    controls: List<CurrentAudioControl>,
    onControlClick: (CurrentAudioControl) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        controls.forEach { control ->
            val (icon, description) = when (control) {
                CurrentAudioControl.SkipBackwards -> R.drawable.mcdpg_media_notification_rewind to StringKey.Media.Audio.Control.SeekBackwards
                CurrentAudioControl.SkipForwards -> R.drawable.mcdpg_media_notification_forward to StringKey.Media.Audio.Control.SeekForwards
                CurrentAudioControl.PlayPause ->
                    if (isPlaying) R.drawable.amalia_common_ic_pause to StringKey.Common.ContentDescription.MediaAction.Pause
                    else R.drawable.amalia_common_ic_play to null
            }
            Image(
                painter = painterResource(icon),
                contentDescription = description?.let { provideString(it) },
                modifier = Modifier.clickable { onControlClick(control) },
            )
        }
    }
}
