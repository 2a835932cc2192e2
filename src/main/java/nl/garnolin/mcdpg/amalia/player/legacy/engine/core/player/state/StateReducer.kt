/*
 * Turns player, fetch and lifecycle events into new ContentState values on the shared
 * StateMachine. Most handlers build a candidate from the current state, either by clone() or by a
 * ContentState subtype's from(), adjust flags such as isPlaying and isPrepared, then hand it to
 * emitState, which writes it back. A fatal error stored in lastError stays in force: while it is
 * set, playback-state changes keep producing Error states until clearError is called. After
 * release, emitState drops every write, so handlers that lack their own release check cannot
 * change state either. Progress is written to the state machine directly, and the video size goes
 * to both the state machine and the state.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentMetadata
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

@Suppress("TooManyFunctions")
internal class StateReducer(
    private val stateMachine: StateMachine,
    private val playerExceptionMapper: PlayerExceptionMapper = PlayerExceptionMapper()
) {
    /**
     * Starts true and is cleared by the first onProgress or by release, so the first-progress
     * callback fires at most once while it stays false.
     */
    var isFirstProgress = true

    /**
     * Set only for fatal exceptions and cleared only by clearError; while non-null,
     * onContentStateChanged ignores playbackState entirely.
     */
    var lastError: AmaliaException? = null
    var isReleased = false

    fun clearError() {
        lastError = null
    }

    /**
     * Skips the write when released or when the candidate equals the current state under
     * ContentState's ==. Forced writes bypass only the equality check, not the release check.
     */
    private fun emitState(state: ContentState, forced: Boolean = false) {
        if (isReleased) return
        if (stateMachine.state == state && !forced) return
        stateMachine.state = state
    }

    /**
     * Non-fatal exceptions are neither stored nor emitted. The emit is forced, so an Error state
     * equal to the current one is still written again.
     */
    fun onAmaliaException(amaliaException: AmaliaException) {
        if (isReleased) return
        if (!amaliaException.isFatal) return
        lastError = amaliaException
        val updatedState = ContentState.Error.from(stateMachine.state, amaliaException)
        updatedState.error = amaliaException
        emitState(updatedState, true)
    }

    /**
     * Has no release check of its own; emitState supplies it.
     */
    fun onArticleAudioMediaSourceResolved() {
        val updatedState = ContentState.Idle.from(stateMachine.state).apply {
            isPlaying = false
        }
        emitState(updatedState)
    }

    /**
     * Maps media3 playback states onto ContentState subtypes, and any stored error takes
     * precedence.
     */
    fun onContentStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (isReleased) return
        var updatedState = stateMachine.state.clone()
        // The let block ends with an assignment, which yields Unit and not null, so the elvis
        // branch runs only when lastError is null. For example, lastError set with STATE_READY and
        // playWhenReady true still gives Error with isPlaying false.
        lastError?.let {
            updatedState = ContentState.Error.from(stateMachine.state, it).apply {
                isPlaying = false
                isPrepared = false
            }
        }
            ?: when (playbackState) {
                Player.STATE_IDLE -> {
                    updatedState = ContentState.Idle.from(stateMachine.state).apply {
                        isPlaying = false
                        isPrepared = false
                    }
                }
                // Buffering keeps isPrepared from the previous state; isPlaying follows the play
                // intent and not actual output.
                Player.STATE_BUFFERING -> {
                    updatedState = ContentState.Buffering.from(stateMachine.state).apply {
                        isPlaying = playWhenReady
                    }
                }
                Player.STATE_READY -> {
                    updatedState = ContentState.Ready.from(stateMachine.state).apply {
                        isPlaying = playWhenReady
                        isPrepared = true
                    }
                }
                Player.STATE_ENDED -> {
                    updatedState = ContentState.Completed.from(stateMachine.state).apply {
                        isPlaying = false
                    }
                }
                else -> Unit
            }
        // For any other playbackState the unchanged clone is passed, so whether anything is
        // written depends on ContentState equality.
        emitState(updatedState)
    }

    /**
     * Success moves to Idle. On failure the Fetching state set by onStartFetchAdTag is left as it
     * was.
     */
    fun onFetchAdTagResult(result: AmaliaResult<Ad.Target>) {
        if (isReleased) return
        when (result) {
            is AmaliaResult.Success -> {
                val updatedState = ContentState.Idle.from(stateMachine.state).apply {
                    isPlaying = false
                }
                emitState(updatedState)
            }
            is AmaliaResult.Failure -> {
                // Do nothing when request fails
            }
        }
    }

    /**
     * Same shape as onFetchAdTagResult, for the clip fetch.
     */
    fun onFetchOmnyClipResult(result: AmaliaResult<Clip>) {
        if (isReleased) return
        when (result) {
            is AmaliaResult.Success -> {
                val updatedState = ContentState.Idle.from(stateMachine.state).apply {
                    isPlaying = false
                }
                emitState(updatedState)
            }
            is AmaliaResult.Failure -> {
                // Do nothing when request fails
            }
        }
    }

    /**
     * Same shape as onFetchAdTagResult, for the podcast episode fetch.
     */
    fun onFetchPodcastEpisodeResult(result: AmaliaResult<MyChannelsPodcastEpisode>) {
        if (isReleased) return
        when (result) {
            is AmaliaResult.Success -> {
                val updatedState = ContentState.Idle.from(stateMachine.state).apply {
                    isPlaying = false
                }
                emitState(updatedState)
            }
            is AmaliaResult.Failure -> {
                // Do nothing when request fails
            }
        }
    }

    /**
     * Same shape as onFetchAdTagResult, for the production fetch.
     */
    fun onFetchProductionResult(result: AmaliaResult<ProductionInfo>) {
        if (isReleased) return
        when (result) {
            is AmaliaResult.Success -> {
                val updatedState = ContentState.Idle.from(stateMachine.state).apply {
                    isPlaying = false
                }
                emitState(updatedState)
            }
            is AmaliaResult.Failure -> {
                // Do nothing when request fails
            }
        }
    }

    /**
     * A null error is ignored. The mapper gets the current player's source, which is null when no
     * amaliaPlayer is set.
     */
    fun onPlayerError(error: PlaybackException?) {
        if (error == null) return
        val amaliaException = playerExceptionMapper.mapToAmaliaException(error, stateMachine.amaliaPlayer?.source)
        onAmaliaException(amaliaException)
    }

    fun onPodcastEpisodeAvailable(
        podcastEpisode: MyChannelsPodcastEpisodeData,
        fromNetwork: Boolean,
        fromMediaSource: Boolean
    ) {
        // no-op
    }

    /**
     * Reads position, length, buffered progress and liveness from playerManager on every tick. The
     * result goes straight to stateMachine.progress, so it bypasses emitState's equality check.
     */
    fun onProgress() {
        if (isReleased) return
        val postition = stateMachine.playerManager.position
        val duration = stateMachine.playerManager.length
        val buffered = stateMachine.playerManager.bufferedProgress
        val live = stateMachine.playerManager.isLive()
        val progress = Progress(Progress.Type.Content, postition, duration, bufferedProgress = buffered, isLive = live)
        stateMachine.progress = progress
        if (isFirstProgress) {
            // The flag is cleared before the media-source check, so a first tick with no source
            // means onFirstProgress is not called later, unless isFirstProgress is set back to
            // true from outside.
            isFirstProgress = false
            val source = stateMachine.state.mediaSource ?: return // No media source yet
            stateMachine.onFirstProgress(source)
        }
    }

    fun onProductionInfoAvailable(productionInfo: ProductionInfo, formNetwork: Boolean, fromMediaSource: Boolean) {
        // no-op
    }

    /**
     * Each onStartFetch method moves to Fetching and pairs with the matching onFetch result
     * handler, which leaves it again on success.
     */
    fun onStartFetchAdTag() {
        if (isReleased) return
        val updatedState = ContentState.Fetching.from(stateMachine.state).apply {
            isPlaying = false
        }
        emitState(updatedState)
    }

    fun onStartFetchOmnyClip() {
        if (isReleased) return
        val updatedState = ContentState.Fetching.from(stateMachine.state).apply {
            isPlaying = false
        }
        emitState(updatedState)
    }

    fun onStartFetchPodcastEpisode() {
        if (isReleased) return
        val updatedState = ContentState.Fetching.from(stateMachine.state).apply {
            isPlaying = false
        }
        emitState(updatedState)
    }

    fun onStartFetchProduction() {
        if (isReleased) return
        val updatedState = ContentState.Fetching.from(stateMachine.state).apply {
            isPlaying = false
        }
        emitState(updatedState)
    }

    /**
     * Stores the size twice, as a VideoFormat on the state machine and as width and height on the
     * state.
     */
    fun onVideoSizeChanged(width: Int, height: Int) {
        if (isReleased) return
        val format = VideoFormat(width, height)
        stateMachine.videoFormat = format
        val updatedState = stateMachine.state.clone().apply {
            videoWidth = width
            videoHeight = height
        }
        emitState(updatedState)
    }

    /**
     * Only sets flags, and nothing shown sets isReleased back to false. lastError is kept.
     */
    fun release() {
        isReleased = true
        isFirstProgress = false
    }

    /**
     * Returns to Idle with a fresh AdState. The write still passes through emitState's release
     * check.
     */
    fun reset() {
        val updatedState = ContentState.Idle.from(stateMachine.state).apply {
            adState = AdState.Idle()
        }
        emitState(updatedState)
    }

    fun updateMetadata(contentMetaData: ContentMetadata) {
        val updatedState = stateMachine.state.clone().apply {
            metadata = contentMetaData
        }
        emitState(updatedState)
    }

    /**
     * Forced, so setting the same source and key again is still written and observed.
     */
    fun updateSource(playerKey: String, src: AmaliaMediaSource?) {
        if (isReleased) return
        val updatedState = stateMachine.state.clone().apply {
            mediaSource = src
            this.playerKey = playerKey
        }
        emitState(updatedState, forced = true)
    }

    fun updateSpeed(speed: Float) {
        if (isReleased) return
        // Returns before cloning when the speed is unchanged; emitState would also drop it.
        if (stateMachine.state.playbackSpeed == speed) return
        val updatedState = stateMachine.state.clone().apply {
            this.playbackSpeed = speed
        }
        emitState(updatedState)
    }

    fun updateSubtitles(subtitleTrackInfos: List<AmaliaTrackInfo>, selectedTrackInfo: AmaliaTrackInfo?) {
        val updatedState = stateMachine.state.clone().apply {
            subtitles = subtitleTrackInfos.map { it.locale }
            // The literal "off" stands for no selection, so a null selectedTrackInfo gives
            // selectedSubtitles "off" while subtitles still lists every locale.
            this.selectedSubtitles = selectedTrackInfo?.locale ?: "off"
        }
        emitState(updatedState)
    }

    fun updateUiState(update: UIState.() -> Unit) {
        if (isReleased) return
        val updatedState = stateMachine.state.clone()
        // Change detection relies on hashCode alone, so an update whose new UIState hashes the
        // same as the old one is dropped.
        val uiHash = stateMachine.state.ui.hashCode()
        // Copies the current ui into a new UIState before applying update, so the lambda never
        // mutates the UIState held by the current state.
        updatedState.ui = UIState().apply { copy(updatedState.ui) }.apply(update)
        if (updatedState.ui.hashCode() != uiHash) {
            emitState(updatedState)
        }
    }

    fun updateVolume(volume: Float) {
        if (isReleased) return
        val updatedState = stateMachine.state.clone().apply {
            // Mute needs exactly 0f, so 0.01f counts as unmuted. Volume and mute are mirrored into
            // adState so the ad state carries the same values.
            isMuted = volume == 0f
            this.volume = volume
            adState.isMuted = isMuted
            adState.volume = volume
        }
        emitState(updatedState)
    }
}
