/*
 * Holds an immutable snapshot of the video controls' UI state and writes it to and reads it from
 * an Android Parcel. `from` builds a starting state from a playable, and the `update` extension
 * returns a copy refreshed from the player and its latest player state. `update` leaves the
 * user-driven fields untouched: controls visibility, subtitles enabled, fullscreen and the track
 * sheet. `writeToParcel` and `CREATOR` share one field order, so they must change together.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller

import android.os.Parcel
import android.os.Parcelable
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.track.VideoTrackSheetState
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.video.player.ext.getSubtitleCuesOrNull
import nl.garnolin.mcdpg.amalia.video.player.ext.isBuffering
import nl.garnolin.mcdpg.amalia.video.player.ext.isPaused
import nl.garnolin.mcdpg.amalia.video.player.ext.isPlaying
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaAspectRatio
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaSubtitleCues
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoClickout
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoContentType
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack

/**
 * The defaults describe an idle, non-live player with hidden controls, a hidden track sheet and no
 * tracks or progress.
 */
data class VideoControllerState(
    val isLive: Boolean = false,
    val isMuted: Boolean = false,
    val isBuffering: Boolean = false,
    val isControlsVisible: Boolean = false,
    val isSubtitlesEnabled: Boolean = false,
    val isFullscreenEnabled: Boolean = false,
    val clickout: AmaliaVideoClickout? = null,
    val progress: AmaliaProgress.Finite? = null,
    val subtitleCues: AmaliaSubtitleCues? = null,
    val contentType: AmaliaVideoContentType? = null,
    val playState: AmaliaPlayButtonState = AmaliaPlayButtonState.Idle,
    val trackSheetState: VideoTrackSheetState = VideoTrackSheetState.Hidden,
    val subtitleTracks: List<AmaliaVideoTrack.SubtitleTrack> = emptyList(),
    val videoTracks: List<AmaliaVideoTrack.VideoTrack> = emptyList(),
) : Parcelable {

    /**
     * Ad controls depend only on the content type and ignore isControlsVisible, so they stay up
     * for the whole ad.
     */
    fun isAdControlsVisible(): Boolean = contentType == AmaliaVideoContentType.AD

    /**
     * Needs both the visibility toggle and VIDEO content; a null contentType yields false.
     */
    fun isVideoControlsVisible(): Boolean = isControlsVisible && contentType == AmaliaVideoContentType.VIDEO

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isLive) 1 else 0)
            writeInt(if (isMuted) 1 else 0)
            writeInt(if (isBuffering) 1 else 0)
            writeInt(if (isControlsVisible) 1 else 0)
            writeInt(if (isSubtitlesEnabled) 1 else 0)
            writeInt(if (isFullscreenEnabled) 1 else 0)
            writeParcelable(clickout, flags)
            writeParcelable(progress, flags)
            writeParcelable(subtitleCues, flags)
            // A presence flag comes first: 0 means null, 1 means the enum name follows. The reader
            // rebuilds it with valueOf, so the written name must match an existing constant.
            contentType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            // These two fields are non-null, and the reader force-unwraps them.
            writeParcelable(playState, flags)
            writeParcelable(trackSheetState, flags)
            subtitleTracks.let {
                // Each list is written as its size followed by its elements, and the reader
                // repeats readInt() times to rebuild it.
                writeInt(it.size)
                it.forEach { track ->
                    writeParcelable(track, flags)
                }
            }
            videoTracks.let {
                writeInt(it.size)
                it.forEach { track ->
                    writeParcelable(track, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoControllerState> = object : Parcelable.Creator<VideoControllerState> {
            // Every read must follow the exact order of writeToParcel. A field added or moved on
            // one side only shifts every later read.
            override fun createFromParcel(source: Parcel): VideoControllerState = source.run {
                VideoControllerState(
                    isLive = readInt() != 0,
                    isMuted = readInt() != 0,
                    isBuffering = readInt() != 0,
                    isControlsVisible = readInt() != 0,
                    isSubtitlesEnabled = readInt() != 0,
                    isFullscreenEnabled = readInt() != 0,
                    clickout = readParcelable(VideoControllerState::class.java.classLoader),
                    progress = readParcelable(VideoControllerState::class.java.classLoader),
                    subtitleCues = readParcelable(VideoControllerState::class.java.classLoader),
                    contentType = if (readInt() == 0) null else AmaliaVideoContentType.valueOf(readString()!!),
                    playState = readParcelable(VideoControllerState::class.java.classLoader)!!,
                    trackSheetState = readParcelable(VideoControllerState::class.java.classLoader)!!,
                    subtitleTracks = mutableListOf<AmaliaVideoTrack.SubtitleTrack>().apply {
                        repeat(readInt()) {
                            add(readParcelable(VideoControllerState::class.java.classLoader)!!)
                        }
                    },
                    videoTracks = mutableListOf<AmaliaVideoTrack.VideoTrack>().apply {
                        repeat(readInt()) {
                            add(readParcelable(VideoControllerState::class.java.classLoader)!!)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<VideoControllerState?> = arrayOfNulls(size)
        }

        /**
         * Only isLive and fullscreen come from the playable. Fullscreen is enabled only for 16:9
         * content; everything else keeps its default until the first update.
         */
        fun from(playable: AmaliaVideoPlayable): VideoControllerState = VideoControllerState(
            isLive = playable.isLive,
            isFullscreenEnabled = playable.aspectRatio == AmaliaAspectRatio.RATIO_16_9
        )

        fun VideoControllerState.update(player: AmaliaVideoPlayer, playerState: AmaliaVideoPlayerState): VideoControllerState {
            val contentType = playerState.contentType
            val isBuffering = playerState.isBuffering
            // Muted only when the volume is exactly 0f; any other volume counts as unmuted.
            val isMuted = playerState.configState.volume.value == 0f

            // Progress that is not Finite becomes null, which also forces the clickout to null
            // below.
            val progress = playerState.getProgressOrNull() as? AmaliaProgress.Finite

            val subtitleCues = playerState.getSubtitleCuesOrNull()

            val playable = player.playable
            // The clickout is shown once the remaining time drops below its offset
            val clickout = if (progress != null) {
                // For example, with duration 60000, position 55000 and timeOffsetMs 10000, the
                // remaining 5000 is below the offset, so the clickout is shown. With timeOffsetMs
                // 3000 it is null.
                playable.production?.clickout?.takeIf {
                    (progress.duration - progress.position) < it.timeOffsetMs
                }
            } else {
                null
            }

            // Playing creates a new Playing instance and paused maps to Idle. Any other state,
            // such as buffering, keeps the previous button state.
            val playState = when {
                playerState.isPlaying -> AmaliaPlayButtonState.Playing()
                playerState.isPaused -> AmaliaPlayButtonState.Idle
                else -> this.playState
            }

            val tracks = player.tracks

            // isLive, isControlsVisible, isSubtitlesEnabled, isFullscreenEnabled and
            // trackSheetState are carried over from the receiver unchanged.
            return copy(
                isMuted = isMuted,
                isBuffering = isBuffering,
                clickout = clickout,
                progress = progress,
                subtitleCues = subtitleCues,
                contentType = contentType,
                playState = playState,
                subtitleTracks = tracks.subtitleTracks,
                videoTracks = tracks.videoTracks
            )
        }
    }
}
