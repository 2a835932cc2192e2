package nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview

import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.model.Image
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
 * No-op controller for previews; every action is ignored and the state never changes.
 */
public fun getPreviewVideoController(): VideoController = object : VideoController {
    // A getter rather than a stored value, so each read builds a fresh state from a new preview
    // playable.
    override val state: VideoControllerState
        get() = VideoControllerState.from(getPreviewVideoPlayable())

    override fun onPlay() {}
    override fun onPause() {}
    override fun togglePlay() {}
    override fun toggleVolume() {}
    override fun setVolume(value: Float) {}
    override fun toggleInterface() {}
    override fun onSeek(progress: Float) {}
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
 * Duration is in milliseconds: 60 seconds gives 60000.
 */
public fun getPreviewVideoPlayable(): AmaliaVideoPlayable = AmaliaVideoPlayable(
    mediaId = "mediaId",
    duration = 60.seconds.inWholeMilliseconds,
    aspectRatio = AmaliaAspectRatio.RATIO_16_9,
    authLevel = AmaliaVideoAuthLevel.SUBSCRIBED,
    content = AmaliaVideoPlayableContent.Video("https://www.publisher.example"),
    playbackOptions = MCDPGVideoPlaybackOptions(),
)

/**
 * Aspect ratio and skin are plain strings here, unlike the enums used by the playable.
 */
public fun getPreviewVideoProduction(): AmaliaVideoProduction = AmaliaVideoProduction(
    id = "id",
    title = AmaliaLoremIpsum.short,
    origin = "origin",
    description = AmaliaLoremIpsum.short,
    aspectRatio = "16:9",
    skin = "brand",
    type = "free",
    url = "https://publisher.example/",
    poster = Image(),
)

/**
 * Disabled item with a no-op click, for rendering a track row in previews.
 */
public fun getPreviewVideoTrackItem(): VideoTrackItem = VideoTrackItem(
    label = AmaliaLoremIpsum.short,
    enabled = false,
    onClick = {},
)
