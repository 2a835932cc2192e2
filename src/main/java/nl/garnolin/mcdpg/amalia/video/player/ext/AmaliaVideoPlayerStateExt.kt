/*
 * Gives read-only flags over AmaliaVideoPlayerState that treat ad playback and content playback
 * alike. Each flag is true when playbackState is the matching Playing, Paused or Buffering subtype
 * of either AdPlaybackState or Content, and a state matching none of them gives false. Subtitle
 * cues come only from states that implement AmaliaVideoSubtitleState, and the state-level function
 * delegates to the playback-state one.
 */
package nl.garnolin.mcdpg.amalia.video.player.ext

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaSubtitleCues
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoSubtitleState

internal val AmaliaVideoPlayerState.isPlaying
    get() = when (playbackState) {
        is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Playing,
        is AmaliaVideoPlayerPlaybackState.Content.Playing,
        -> true

        else -> false
    }

internal val AmaliaVideoPlayerState.isPaused
    get() = when (playbackState) {
        is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Paused,
        is AmaliaVideoPlayerPlaybackState.Content.Paused,
        -> true

        else -> false
    }

internal val AmaliaVideoPlayerState.isBuffering
    get() = when (playbackState) {
        is AmaliaVideoPlayerPlaybackState.AdPlaybackState.Buffering,
        is AmaliaVideoPlayerPlaybackState.Content.Buffering,
        -> true

        else -> false
    }

/**
 * A state without subtitle support gives null, not an empty cue list.
 */
internal fun AmaliaVideoPlayerPlaybackState.getSubtitleCuesOrNull(): AmaliaSubtitleCues? =
    when (this) {
        is AmaliaVideoSubtitleState -> subtitleCues
        else -> null
    }

internal fun AmaliaVideoPlayerState.getSubtitleCuesOrNull(): AmaliaSubtitleCues? =
    playbackState.getSubtitleCuesOrNull()
