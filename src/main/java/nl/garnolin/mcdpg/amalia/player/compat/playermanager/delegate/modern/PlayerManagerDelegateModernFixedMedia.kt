/*
 * Adapts an AmaliaVideoPlayer to the legacy fixed-media player manager interface. On construction
 * it starts collecting the player's state flow on the main dispatcher. For each emission it pushes
 * mapped progress and content state to every registered StateListener through StateMapper. The
 * getters read the player's current state on each access instead of caching it. release() stops
 * that collection, disposes the player, sets the released flag and then notifies the release
 * listener. Ad, subtitle, track and view calls do nothing and report false or defaults.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern

import android.view.TextureView
import android.view.ViewGroup
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.compat.mapper.CompatMediaMapper
import nl.garnolin.mcdpg.amalia.player.compat.mapper.StateMapper
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerFixedMediaDelegate
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegate
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegateModern
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getDurationOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class PlayerManagerDelegateModernFixedMedia(
    private val player: AmaliaVideoPlayer,
    private val mediaMapper: CompatMediaMapper,
    private val stateMapper: StateMapper,
    private val mainDispatcher: CoroutineDispatcher,
) : PlayerManagerFixedMediaDelegate {
    /**
     * Holds a single optional callback. Each setPlayerReleaseListener call replaces it, and
     * release() invokes it as its last step.
     */
    private var playerReleaseListener: (() -> Unit)? = null

    /**
     * SupervisorJob keeps the scope alive if a child coroutine fails. release() cancels it,
     * so collection stops on dispose.
     */
    private val scopeSupervisor = SupervisorJob()
    /**
     * Collection and listener callbacks run on mainDispatcher. Cancelling scopeSupervisor ends
     * every coroutine launched in this scope.
     */
    private val scope = CoroutineScope(scopeSupervisor + mainDispatcher)

    /**
     * Only release() sets this flag, and nothing resets it.
     */
    private var isReleased: Boolean = false

    /**
     * Duplicates are allowed: a listener added twice is called twice per emission, and each
     * removeStateListener call drops only one occurrence.
     */
    private val stateListeners: MutableList<StateListener> = mutableListOf()

    init {
        // Collection starts as soon as the object is constructed, so listeners added later only
        // see emissions from then on.
        scope.launch {
            // Mapping runs once per listener, so each listener gets its own ContentState object.
            // With no listeners, emissions are consumed without any mapping.
            player.stateFlow.collect { newState ->
                stateListeners.forEach { listener ->
                    newState.getProgressOrNull()?.let { progress ->
                        listener.onProgressChanged(stateMapper.toLegacyProgress(progress))
                    }

                    // For each listener, onProgressChanged, when there is progress, always comes
                    // before onStateChanged. player.playable is read at emission time.
                    listener.onStateChanged(
                        stateMapper.toLegacyContentState(newState, player.playable),
                    )
                }
            }
        }
    }

    /**
     * Runs the block synchronously on the held player, with no check of the released flag.
     */
    private fun withPlayer(block: (AmaliaVideoPlayer) -> Unit) {
        block(player)
    }

    override fun addStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }

    /**
     * Ad state is not tracked, so this always reports Idle.
     */
    override val adState: AdState get() = AdState.Idle()

    override val contentState: ContentState get() {
        return stateMapper.toLegacyContentState(player.state, player.playable)
    }

    /**
     * Returns a new random UUID on every read, so two reads never compare equal.
     */
    override val key: String get() {
        return UUID.randomUUID().toString()
    }

    /**
     * Returns 0 when there is no progress or when the progress has no duration; getDurationOrNull
     * is called on a nullable receiver.
     */
    override val length: Long get() {
        return player.state.getProgressOrNull().getDurationOrNull() ?: 0L
    }

    override val playbackSpeed: AmaliaPlayerSpeed get() {
        return player.state.playerConfigState.speed
    }

    /**
     * Only Finite progress has a position, so Infinite, Unknown and missing progress all give 0.
     */
    override val position: Long get() {
        return (player.state.getProgressOrNull() as? AmaliaProgress.Finite)?.position ?: 0L
    }

    override val released: Boolean get() {
        return isReleased
    }

    override val src: AmaliaMediaSource get() {
        return mediaMapper.toMediaSource(player.playable)
    }

    /**
     * Each access returns a new instance.
     */
    override val trackManager: TrackManagerDelegate get() {
        return TrackManagerDelegateModern()
    }

    override val type: PlaybackType get() {
        return player.playable.type
    }

    override val videoFormat: VideoFormat get() {
        return VideoFormat()
    }

    /**
     * Listeners are notified in registration order.
     */
    override fun onControlClicked(control: Control) {
        stateListeners.forEach { listener ->
            listener.onControlClicked(control)
        }
    }

    override fun onException(exception: Exception) {
        log("Exception occurred in PlayerManagerDelegateModern", exception)
    }

    override fun pause() {
        withPlayer { it.pause() }
    }

    override fun play() {
        withPlayer { it.play() }
    }

    override fun release() {
        // Collection is cancelled before the player is disposed, so no state emission reaches
        // listeners after dispose.
        scopeSupervisor.cancel()
        player.dispose()
        isReleased = true
        // The callback runs last, so it already sees released as true.
        playerReleaseListener?.invoke()
    }

    override fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    override fun seek(position: Long) {
        withPlayer { it.seek(position) }
    }

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        player.setPlaybackSpeed(speed)
    }

    override fun setPlayerReleaseListener(onRelease: (() -> Unit)?) {
        playerReleaseListener = onRelease
    }

    override fun setVolume(volume: AmaliaPlayerVolume) {
        player.setVolume(volume)
    }

    override fun addAdView(
        index: StackIndex,
        viewGroup: ViewGroup,
    ) {
    }

    override fun areSubtitlesOn(): Boolean {
        return false
    }

    override fun hasSubtitleTracks(): Boolean {
        return false
    }

    override fun hasVideoTracks(): Boolean {
        return false
    }

    override fun popLastAdView() {
    }

    override fun popLastTextureView() {
    }

    override fun updateFullscreen(isFullscreen: Boolean) {
    }

    override fun updateTextureView(
        stackIndex: StackIndex,
        textureView: TextureView,
    ) {
    }

    class Factory(
        private val mediaMapper: CompatMediaMapper,
        private val stateMapper: StateMapper,
        private val mainDispatcher: CoroutineDispatcher,
    ) {
        /**
         * Every delegate created here shares the factory's mappers and dispatcher but gets its own
         * scope and listener list.
         */
        fun create(player: AmaliaVideoPlayer): PlayerManagerDelegateModernFixedMedia {
            return PlayerManagerDelegateModernFixedMedia(player, mediaMapper, stateMapper, mainDispatcher)
        }
    }
}
