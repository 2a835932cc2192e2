/*
 * Describes every state the video player can report, as a sealed tree split into content, ad and
 * inactive branches, so a `when` over it is exhaustive and adding a leaf forces every such `when`
 * to handle it. Leaves also implement capability interfaces (`AmaliaVideoProgressState` for those
 * carrying progress, `AmaliaVideoSubtitleState` for those carrying cues, `AmaliaVideoLoadingState`
 * for ad fetching and ad buffering), so consumers can read progress or cues without matching exact
 * states. Error leaves carry only an `AmaliaException` and no progress. Every leaf is `@Parcelize`
 * so a state can be written to and restored from a `Parcel`. `isPlaying` is true only for content
 * or ad `Playing`, so buffering and seeking count as not playing.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.video.player.ext.getSubtitleCuesOrNull

/**
 * Sealed hierarchy of possible states of the Amalia video player.
 */
sealed interface AmaliaVideoPlayerPlaybackState : AmaliaPlayerPlaybackState {

    /**
     * Builds the next state from the current one: each extension reads its defaults from the
     * receiver at call time via `getProgressOrUnknown` and `getSubtitleCuesOrNull`, so progress
     * and cues carry over unless the caller passes new values. For example, calling
     * `toContentPaused()` on a `Content.Playing` keeps its progress and cues, while
     * `toContentPaused(progress = p)` replaces only the progress. `toContentCompleted`,
     * `toAdPaused` and `toIdleStopped` take no cues, so any subtitle cues are dropped. Being
     * companion members, they need an import of the companion member or a companion receiver in
     * scope to be called.
     */
    companion object {
        /**
         * Converts the current state to an instance of [Content.Playing].
         */
        fun AmaliaVideoPlayerPlaybackState.toContentPlaying(
            progress: AmaliaProgress = getProgressOrUnknown(),
            subtitleCues: AmaliaSubtitleCues? = getSubtitleCuesOrNull(),
        ): Content.Playing =
            Content.Playing(
                progress = progress,
                subtitleCues = subtitleCues,
            )

        /**
         * Converts the current state to an instance of [Content.Paused].
         */
        fun AmaliaVideoPlayerPlaybackState.toContentPaused(
            progress: AmaliaProgress = getProgressOrUnknown(),
            subtitleCues: AmaliaSubtitleCues? = getSubtitleCuesOrNull(),
        ): Content.Paused =
            Content.Paused(
                progress = progress,
                subtitleCues = subtitleCues,
            )

        /**
         * Converts the current state to an instance of [Content.Buffering].
         */
        fun AmaliaVideoPlayerPlaybackState.toContentBuffering(
            progress: AmaliaProgress = getProgressOrUnknown(),
            subtitleCues: AmaliaSubtitleCues? = getSubtitleCuesOrNull(),
        ): Content.Buffering =
            Content.Buffering(
                progress = progress,
                subtitleCues = subtitleCues,
            )

        /**
         * Converts the current state to an instance of [Content.Seeking].
         */
        fun AmaliaVideoPlayerPlaybackState.toContentSeeking(
            progress: AmaliaProgress = getProgressOrUnknown(),
            subtitleCues: AmaliaSubtitleCues? = getSubtitleCuesOrNull(),
        ): Content.Seeking =
            Content.Seeking(
                progress = progress,
                subtitleCues = subtitleCues,
            )

        /**
         * Converts the current state to an instance of [Content.Completed].
         */
        fun AmaliaVideoPlayerPlaybackState.toContentCompleted(
            progress: AmaliaProgress = getProgressOrUnknown(),
        ): Content.Completed =
            Content.Completed(
                progress = progress,
            )

        /**
         * Converts the current state to an instance of [AdPlaybackState.Paused].
         */
        fun AmaliaVideoPlayerPlaybackState.toAdPaused(
            progress: AmaliaProgress = getProgressOrUnknown(),
        ): AdPlaybackState.Paused =
            AdPlaybackState.Paused(
                progress = progress,
            )

        /**
         * Converts the current state to an instance of [Inactive.Stopped].
         */
        fun AmaliaVideoPlayerPlaybackState.toIdleStopped(
            progress: AmaliaProgress = getProgressOrUnknown(),
        ): Inactive.Stopped =
            Inactive.Stopped(
                progress = progress,
            )
    }

    /**
     * Indicates whether the current state of the video playback represents playing content or advertisement.
     *
     * This property checks if the current [AmaliaVideoPlayerPlaybackState] is an instance
     * of [Content.Playing] or [AdPlaybackState.Playing].
     */
    val isPlaying: Boolean
        get() = this is Content.Playing || this is AdPlaybackState.Playing

    // Content States --------------------------------------------------------------------------------------------------

    /**
     * Sealed hierarchy of possible video content states of the Amalia video player.
     */
    sealed interface Content : AmaliaVideoPlayerPlaybackState {

        /**
         * Video content is playing.
         *
         * @property progress Contains the current progress of the player.
         * @property subtitleCues Contains all current cues being displayed from the video's available subtitles.
         */
        @Parcelize
        data class Playing(
            override val progress: AmaliaProgress,
            override val subtitleCues: AmaliaSubtitleCues?,
        ) : Content, AmaliaVideoProgressState, AmaliaVideoSubtitleState, Parcelable

        /**
         * Video content is paused.
         *
         * @property progress Contains the current progress of the player.
         * @property subtitleCues Contains all current cues being displayed from the video's available subtitles.
         */
        @Parcelize
        data class Paused(
            override val progress: AmaliaProgress,
            override val subtitleCues: AmaliaSubtitleCues?,
        ) : Content, AmaliaVideoProgressState, AmaliaVideoSubtitleState, Parcelable

        /**
         * Video content is preparing to start playing.
         *
         * @property progress Contains the current progress of the player.
         * @property subtitleCues Contains all current cues being displayed from the video's available subtitles.
         */
        @Parcelize
        data class Buffering(
            override val progress: AmaliaProgress,
            override val subtitleCues: AmaliaSubtitleCues?,
        ) : Content, AmaliaVideoProgressState, AmaliaVideoSubtitleState, Parcelable

        /**
         * Video content playback is seeking a new point in video playback timeline.
         *
         * @property progress Contains the current progress of the player.
         * @property subtitleCues Contains all current cues being displayed from the video's available subtitles.
         */
        @Parcelize
        data class Seeking(
            override val progress: AmaliaProgress,
            override val subtitleCues: AmaliaSubtitleCues?,
        ) : Content, AmaliaVideoProgressState, AmaliaVideoSubtitleState, Parcelable

        /**
         * Video content playback has completed.
         *
         * @property progress Contains the current progress of the player.
         */
        @Parcelize
        data class Completed(
            override val progress: AmaliaProgress,
        ) : Content, AmaliaVideoProgressState, Parcelable

        /**
         * An error has occurred and the player has encountered an [exception] during its process.
         * @property exception The exception that contains the error message and details.
         */
        @Parcelize
        data class Error(
            val exception: AmaliaException,
        ) : Content, Parcelable
    }

    // AdPlaybackState States -------------------------------------------------------------------------------------------

    /**
     * Sealed hierarchy of possible video ad states of the Amalia video player.
     */
    sealed interface AdPlaybackState : AmaliaVideoPlayerPlaybackState {

        /**
         * Video ad is being loaded.
         */
        @Parcelize
        data object Fetching : AdPlaybackState, AmaliaVideoLoadingState, Parcelable

        /**
         * Video ad is playing.
         *
         * @property progress Contains the current progress of the player.
         */
        @Parcelize
        data class Playing(
            override val progress: AmaliaProgress,
        ) : AdPlaybackState, AmaliaVideoProgressState, Parcelable

        /**
         * Video ad is paused.
         *
         * @property progress Contains the current progress of the player.
         */
        @Parcelize
        data class Paused(
            override val progress: AmaliaProgress,
        ) : AdPlaybackState, AmaliaVideoProgressState, Parcelable

        /**
         * Video ad is preparing to start playing.
         *
         * @property progress Contains the current progress of the player.
         */
        @Parcelize
        data class Buffering(
            override val progress: AmaliaProgress,
        ) : AdPlaybackState, AmaliaVideoProgressState, AmaliaVideoLoadingState, Parcelable

        /**
         * Video ad playback has completed.
         *
         * @property progress Contains the current progress of the player.
         */
        @Parcelize
        data class Completed(
            override val progress: AmaliaProgress,
        ) : AdPlaybackState, AmaliaVideoProgressState, Parcelable

        /**
         * An error has occurred and the player has encountered an [exception] during its process.
         * @property exception The exception that contains the error message and details.
         */
        @Parcelize
        data class Error(
            val exception: AmaliaException,
        ) : AdPlaybackState, Parcelable
    }

    // Inactive States -------------------------------------------------------------------------------------------------

    /**
     * Sealed hierarchy of possible inactive states of the Amalia video player.
     */
    sealed interface Inactive : AmaliaVideoPlayerPlaybackState {

        /**
         * The player is currently in an inactive [Stopped] state.
         *
         * @property progress Contains the current progress of the player.
         */
        @Parcelize
        data class Stopped(
            override val progress: AmaliaProgress,
        ) : Inactive, AmaliaVideoProgressState, Parcelable

        /**
         * The player is currently in an inactive [Released] state.
         */
        @Parcelize
        data object Released : Inactive, Parcelable

        /**
         * The player is currently in an inactive [Unstarted] state.
         */
        @Parcelize
        data object Unstarted : Inactive, Parcelable
    }
}
