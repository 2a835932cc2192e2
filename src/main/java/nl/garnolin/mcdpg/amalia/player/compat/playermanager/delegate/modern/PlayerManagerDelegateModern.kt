/*
 * Adapts a modern video player to the legacy player-manager delegate contract. setSource maps a
 * legacy source to a media intent, resolves it in a coroutine on the main dispatcher, then takes a
 * player from the coordinator and forwards each state it emits to every registered StateListener
 * as legacy progress and content state. Playback commands go to whichever player is current at the
 * time. All coroutines share one SupervisorJob, so a new source or release cancels pending
 * resolution and state collection while the scope stays usable. Ads, texture views, fullscreen and
 * subtitles are accepted but ignored.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern

import android.view.TextureView
import android.view.ViewGroup
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.compat.mapper.CompatMediaMapper
import nl.garnolin.mcdpg.amalia.player.compat.mapper.StateMapper
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegate
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.VideoMediaIntentResolveResult
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver.VideoMediaIntentResolver
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegate
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegateModern
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getDurationOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getPositionOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator.MCDPGVideoPlayerCoordinator
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class PlayerManagerDelegateModern(
    private val mediaMapper: CompatMediaMapper,
    private val stateMapper: StateMapper,
    private val mediaIntentResolver: VideoMediaIntentResolver,
    private val mainDispatcher: CoroutineDispatcher,
) : PlayerManagerDelegate {

    /**
     * A SupervisorJob is used so that failed or cancelled children do not cancel the scope;
     * cancelChildren later stops the work of one source while still allowing new launches.
     */
    private val scopeSupervisor = SupervisorJob()
    private val scope = CoroutineScope(scopeSupervisor + mainDispatcher)
    /**
     * Listeners are iterated in registration order for every state emission and every control
     * click.
     */
    private val stateListeners = mutableListOf<StateListener>()

    /**
     * A null value means there is no player: released reports true, and the getters return their
     * defaults (0, Idle, 1.0 speed).
     */
    private var currentPlayer: AmaliaVideoPlayer? = null
    /**
     * This listener is invoked only by release(), not when setMediaSource disposes the previous
     * player.
     */
    private var playerReleaseListener: (() -> Unit)? = null

    private fun setMediaSource(source: AmaliaMediaSource?, onResolved: () -> Unit) {
        // The previous player is disposed before the source type is checked, so even a null or
        // audio source leaves the delegate without a player.
        currentPlayer?.dispose()
        currentPlayer = null
        
        when (source) {
            is AudioAmaliaMediaSource -> {
                throw IllegalStateException("PlayerManager compat does not support Audio MediaSources - use the modern player!")
            }
            is VideoAmaliaMediaSource -> {
                // If the mapper yields no intent, nothing is launched and onResolved never runs,
                // so the caller's callback is never notified.
                val intent = mediaMapper.toMediaIntent(source) ?: return
                // Cancelling the previous source's resolution and collector stops an older, slower
                // resolve from setting currentPlayer after a newer source has been set.
                scopeSupervisor.cancelChildren(CancellationException("New MediaSource set"))
                scope.launch {
                    // A Failure result is logged and becomes null, which ends the coroutine
                    // without calling onResolved.
                    val playable = when (val resolveResult = mediaIntentResolver.resolve(intent)) {
                        is VideoMediaIntentResolveResult.Failure -> {
                            log("Failed to resolve media intent")
                            null
                        }
                        is VideoMediaIntentResolveResult.Success -> {
                            resolveResult.playable
                        }
                    } ?: return@launch

                    // onResolved runs before the player exists, so a callback that reads state
                    // here still sees released as true.
                    onResolved()
                    // Until this point play, pause and seek only log that no player is set.
                    val player = MCDPGVideoPlayerCoordinator.getPlayer(playable).also {
                        currentPlayer = it
                    }

                    // This uses scope.launch rather than a plain launch, so the collector is a
                    // child of the supervisor, not of the resolving coroutine. That lets it
                    // outlive the resolving coroutine and be cancelled by the next source or by
                    // release.
                    scope.launch {
                        player.stateFlow.collect {
                            // For each emitted state, every listener receives progress first (only
                            // when the state carries progress) and then the mapped content state.
                            stateListeners.forEach { listener ->
                                it.getProgressOrNull()?.let { progress ->
                                    listener.onProgressChanged(stateMapper.toLegacyProgress(progress))
                                }
                                listener.onStateChanged(stateMapper.toLegacyContentState(it, playable))
                            }
                        }
                    }
                }
            }
            null -> Unit
        }
    }

    private fun withPlayer(action: String, block: AmaliaVideoPlayer.() -> Unit) {
        // block returns Unit, so the Elvis branch logs only when currentPlayer is null.
        currentPlayer?.block() ?: log("Current player is not set - cannot perform: $action")
    }

    override fun addAdView(index: StackIndex, viewGroup: ViewGroup) {
        // No-op
    }

    override fun addStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }

    override val adState: AdState
        get() = AdState.Idle()

    override val contentState: ContentState
        get() = currentPlayer?.let {
            // This is mapped fresh from the player's current state on every read.
            stateMapper.toLegacyContentState(it.state, it.playable)
        } ?: run {
            ContentState.Idle()
        }

    override val key: String
        get() = UUID.randomUUID().toString()

    override val length: Long
        get() = currentPlayer?.state?.getProgressOrNull()?.getDurationOrNull() ?: 0L

    /**
     * Reports the current player's configured speed, or 1.0 speed while no player is set.
     */
    override val playbackSpeed: AmaliaPlayerSpeed
        get() = currentPlayer?.state?.playerConfigState?.speed ?: AmaliaPlayerSpeed(1.0f)

    override val position: Long
        get() = currentPlayer?.state?.getProgressOrNull()?.getPositionOrNull() ?: 0L

    override val released: Boolean
        get() = currentPlayer == null

    override val src: AmaliaMediaSource?
        get() = currentPlayer?.playable?.let(mediaMapper::toMediaSource)

    override val type: PlaybackType
        get() = currentPlayer?.playable?.type ?: PlaybackType.Video

    override val videoFormat: VideoFormat
        get() = VideoFormat()

    override fun onControlClicked(control: Control) {
        stateListeners.forEach { it.onControlClicked(control) }
    }

    override fun onException(exception: Exception) {
        "Exception occurred in PlayerManagerDelegateModern".log(exception)
    }

    override fun pause() {
        withPlayer("pause") { pause() }
    }

    override fun play() {
        withPlayer("play") { play() }
    }

    override fun popLastAdView() {
        // No-op
    }

    override fun popLastTextureView() {
        // No-op
    }

    override fun release() {
        // The steps run in this order (dispose, clear, cancel coroutines, then notify), so the
        // release listener already sees released as true and no collector is left running.
        currentPlayer?.dispose()
        currentPlayer = null
        scopeSupervisor.cancelChildren(CancellationException("PlayerManagerDelegateModern released"))
        playerReleaseListener?.invoke()
    }

    override fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    override fun seek(position: Long) {
        withPlayer("seek") { seek(position) }
    }

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        // Unlike play, pause and seek, this is skipped silently when no player is set; setVolume
        // behaves the same way.
        currentPlayer?.setPlaybackSpeed(speed)
    }

    override fun setPlayerReleaseListener(onRelease: (() -> Unit)?) {
        playerReleaseListener = onRelease
    }

    override fun setSource(source: AmaliaMediaSource, callback: SourceResolverCallback?) {
        // The callback receives the original legacy source, and only after the intent resolves
        // successfully.
        setMediaSource(source) {
            callback?.onSourceResolved(source)
        }
    }

    override fun setVolume(volume: AmaliaPlayerVolume) {
        currentPlayer?.setVolume(volume)
    }

    override fun updateFullscreen(isFullscreen: Boolean) {
        // no-op
    }

    override fun updateTextureView(stackIndex: StackIndex, textureView: TextureView) {
        // no-op
    }

    override val trackManager: TrackManagerDelegate
        get() = TrackManagerDelegateModern()

    override fun areSubtitlesOn(): Boolean = false

    override fun hasSubtitleTracks(): Boolean = false

    override fun hasVideoTracks(): Boolean = false

    class Factory(
        private val mediaMapper: CompatMediaMapper,
        private val stateMapper: StateMapper,
        private val mediaIntentResolver: VideoMediaIntentResolver,
        private val mainDispatcher: CoroutineDispatcher
    ) {

        /**
         * Each created delegate has its own scope, listener list and player.
         */
        fun create(): PlayerManagerDelegateModern {
            return PlayerManagerDelegateModern(mediaMapper, stateMapper, mediaIntentResolver, mainDispatcher)
        }
    }
}
