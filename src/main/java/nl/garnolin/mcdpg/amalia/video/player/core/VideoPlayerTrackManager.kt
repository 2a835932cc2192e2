/*
 * Applies and persists subtitle and video-quality choices for one ExoPlayer. On construction, a
 * launched coroutine reads the stored preferences and folds them into the player's track selection
 * parameters. Later user choices rewrite those parameters at once, and a separate coroutine then
 * saves the choice so the next setup can reapply it. getTracks reads the player's current track
 * groups, maps each track through the mapper, and keeps one video entry per name.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.video.player.mapper.VideoTrackMapper
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTracks

class VideoPlayerTrackManager internal constructor(
    private val player: ExoPlayer,
    private val coroutineScope: CoroutineScope,
    private val trackMapper: VideoTrackMapper,
    private val trackStorage: VideoPlayerTrackStorage,
) {
    private val subtitleType = C.TRACK_TYPE_TEXT
    private val videoType = C.TRACK_TYPE_VIDEO

    init {
        coroutineScope.launch {
            setupPreferredTracks(player)
        }
    }

    /**
     * True only while a video override is set, meaning the user pinned a quality; getTracks uses
     * this so no current format is passed in adaptive mode.
     */
    private fun hasActiveVideoTrack(player: ExoPlayer): Boolean {
        return player.trackSelectionParameters.overrides.any { (key, _) ->
            key.type == videoType
        }
    }

    private fun overrideTrack(
        trackType: Int,
        track: AmaliaVideoTrack,
    ) {
        // Clearing first leaves at most one override for the type. Re-enabling matters because
        // disableSubtitleTrack or a stored "off" may have disabled the type, and the override
        // would otherwise have no effect.
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .clearOverridesOfType(trackType)
            .setTrackTypeDisabled(trackType, false)
            .setOverrideForType(TrackSelectionOverride(track.group, track.index))
            .build()
    }

    private suspend fun selectPreferredQualityTrack(builder: TrackSelectionParameters.Builder): TrackSelectionParameters.Builder {
        val preferredQuality = trackStorage.getPreferredVideoBitrate()
        // "auto" is the value selectAdaptiveQuality stores. Any other value is read as a bitrate
        // cap, so "1500000" sets a max video bitrate of 1,500,000. A non-numeric value leaves the
        // builder unchanged.
        if (preferredQuality == "auto") {
            builder.clearOverridesOfType(videoType)
        } else {
            preferredQuality.toIntOrNull()?.let(builder::setMaxVideoBitrate)
        }
        return builder
    }

    private suspend fun selectPreferredSubtitleTrack(builder: TrackSelectionParameters.Builder): TrackSelectionParameters.Builder {
        val locale = trackStorage.getPreferredSubtitleLocale()

        // "off" comes from disableSubtitleTrack. Any other value is only a language preference,
        // not an override of a specific track.
        if (locale == "off") {
            builder.setTrackTypeDisabled(subtitleType, true)
        } else {
            builder.setPreferredTextLanguage(locale)
        }

        return builder
    }

    /**
     * The exact track is pinned now, but only its bitrate is stored, so the next setup applies it
     * as a cap rather than an override.
     */
    private fun selectQualityTrack(track: AmaliaVideoTrack.VideoTrack) {
        overrideTrack(videoType, track)

        coroutineScope.launch {
            trackStorage.setPreferredVideoBitrate(track.bitrate.toString())
        }
    }

    private fun selectSubtitleTrack(track: AmaliaVideoTrack.SubtitleTrack) {
        overrideTrack(subtitleType, track)

        coroutineScope.launch {
            trackStorage.setPreferredSubtitleLocale(track.locale)
        }
    }

    private suspend fun setupPreferredTracks(player: ExoPlayer) {
        // The parameters are copied before the storage reads suspend and are assigned after them.
        // Any change made to the player in between is replaced by this build.
        player.trackSelectionParameters =
            player.trackSelectionParameters
                .buildUpon()
                .let { selectPreferredSubtitleTrack(it) }
                .let { selectPreferredQualityTrack(it) }
                .build()
    }

    /**
     * Existing subtitle overrides are kept. A later selectSubtitleTrack turns the type back on
     * through overrideTrack.
     */
    fun disableSubtitleTrack() {
        player.trackSelectionParameters =
            player.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(subtitleType, true)
                .build()

        coroutineScope.launch {
            trackStorage.setPreferredSubtitleLocale("off")
        }
    }

    fun getTracks(): AmaliaVideoTracks {
        val subtitleTracks = mutableListOf<AmaliaVideoTrack.SubtitleTrack>()
        val videoTracks = mutableListOf<AmaliaVideoTrack.VideoTrack>()
        // Null when no video override is active.
        val currentVideoFormat = player.videoFormat.takeIf { hasActiveVideoTrack(player) }

        for (currentTrackGroup in player.currentTracks.groups) {
            when (currentTrackGroup.type) {
                subtitleType -> {
                    for (i in 0 until currentTrackGroup.length) {
                        subtitleTracks.add(trackMapper.mapToSubtitleTrack(i, currentTrackGroup))
                    }
                }

                videoType -> {
                    for (i in 0 until currentTrackGroup.length) {
                        videoTracks.add(
                            trackMapper.mapToVideoTrack(
                                index = i,
                                group = currentTrackGroup,
                                currentVideoFormat = currentVideoFormat,
                            ),
                        )
                    }
                }
            }
        }

        // De-duplicate video tracks by name and order by bitrate
        val uniqueVideoTracks =
            videoTracks
                .sortedByDescending { it.bitrate }
                .distinctBy { it.name }

        // Because sorting runs before distinctBy, each name keeps its highest-bitrate entry: two
        // "720p" tracks at 2,000,000 and 1,500,000 leave only the 2,000,000 one.
        return AmaliaVideoTracks(
            subtitleTracks = subtitleTracks,
            videoTracks = uniqueVideoTracks,
        )
    }

    fun selectAdaptiveQuality() {
        // Two things can fix the quality: an override from selectQualityTrack or a cap from a
        // stored bitrate. This step removes the override and raises the cap to Int.MAX_VALUE,
        // which undoes both.
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .clearOverridesOfType(videoType)
            .setMaxVideoBitrate(Int.MAX_VALUE)
            .build()

        coroutineScope.launch {
            trackStorage.setPreferredVideoBitrate("auto")
        }
    }

    fun selectTrack(track: AmaliaVideoTrack) {
        when (track) {
            is AmaliaVideoTrack.SubtitleTrack -> selectSubtitleTrack(track)
            is AmaliaVideoTrack.VideoTrack -> selectQualityTrack(track)
        }
    }

    class Factory internal constructor(
        private val mainDispatcher: CoroutineDispatcher,
        private val trackMapper: VideoTrackMapper,
        private val trackStorage: VideoPlayerTrackStorage,
    ) {
        /**
         * Each manager gets its own scope on the given dispatcher, and its setup and storage
         * writes run there.
         */
        fun create(exoPlayer: ExoPlayer) =
            VideoPlayerTrackManager(
                player = exoPlayer,
                coroutineScope = CoroutineScope(mainDispatcher),
                trackMapper = trackMapper,
                trackStorage = trackStorage,
            )
    }
}
