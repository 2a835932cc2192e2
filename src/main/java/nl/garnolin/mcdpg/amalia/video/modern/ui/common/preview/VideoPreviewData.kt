/*
 * Holds fixed sample objects for previews: a controller whose actions do nothing, a one-minute
 * 16:9 playable, a production and a track item. Each is a property with a getter, so every read
 * builds a new instance instead of sharing one, and the controller's state is likewise rebuilt
 * from the sample playable on each access.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview

import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoControllerState
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.track.VideoTrackItem
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaAspectRatio
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoClickout
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayableContent
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions
import kotlin.time.Duration.Companion.seconds

/**
 * State is derived from previewVideoPlayable, so previews that use this controller show the same
 * playable that VideoPreview supplies by default.
 */
public val previewVideoController: VideoController get() = object : VideoController {
    override val state: VideoControllerState
        get() = VideoControllerState.from(previewVideoPlayable)

    // All actions are empty, so interacting with a preview never changes the state it shows.
    override fun onPlay() {}
    override fun onPause() {}
    override fun togglePlay() {}
    override fun toggleVolume() {}
    override fun setVolume(volume: AmaliaPlayerVolume) {}
    override fun toggleInterface() {}
    override fun onSeek(fraction: Float) {}
    override fun onSeekStart() {}
    override fun onSeekStop() {}
    override fun showQualityPicker(tracks: List<AmaliaVideoTrack.VideoTrack>) {}
    override fun hideTrackPicker() {}
    override fun selectTrack(track: AmaliaVideoTrack) {}
    override fun selectAdaptiveQuality() {}
    override fun disableSubtitleTrack() {}
    override fun showSubtitlesPicker(tracks: List<AmaliaVideoTrack.SubtitleTrack>) {}
    override fun onClickOut(clickout: AmaliaVideoClickout) {}
}

/**
 * Duration is in milliseconds: 60.seconds.inWholeMilliseconds gives 60000.
 */
public val previewVideoPlayable: AmaliaVideoPlayable get() = AmaliaVideoPlayable(
    mediaId = "mediaId",
    duration = 60.seconds.inWholeMilliseconds,
    aspectRatio = AmaliaAspectRatio.RATIO_16_9,
    authLevel = AmaliaVideoAuthLevel.SUBSCRIBED,
    playableContent = AmaliaVideoPlayableContent.Video("https://www.publisher.example"),
    playbackOptions = MCDPGVideoPlaybackOptions(),
)

/**
 * Aspect ratio, skin and auth level are plain strings here, while the playable above uses typed
 * values for the same ideas.
 */
public val previewVideoProduction: AmaliaVideoProduction get() = AmaliaVideoProduction(
    id = "id",
    title = AmaliaLoremIpsum.short,
    origin = "origin",
    description = AmaliaLoremIpsum.short,
    aspectRatio = "16:9",
    playerSkin = "brand",
    authLevel = "free",
    shareUrl = "https://publisher.example/",
    image = Image(),
)

/**
 * The item is unselected and its click handler is empty, so a preview shows its default look and
 * tapping it does nothing.
 */
internal val previewVideoTrackItem: VideoTrackItem get() = VideoTrackItem(
    title = AmaliaLoremIpsum.short,
    selected = false,
    onClick = {},
)
