/*
 * Models the video player events as a closed set of values, where a config change and a loaded
 * video carry their data and completion carries none.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.model

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerConfigState

internal sealed interface VideoEvent {
    data class ConfigChanged(val config: AmaliaVideoPlayerConfigState) : VideoEvent
    data class VideoLoaded(val playable: AmaliaVideoPlayable) : VideoEvent
    data object VideoCompleted : VideoEvent
}
