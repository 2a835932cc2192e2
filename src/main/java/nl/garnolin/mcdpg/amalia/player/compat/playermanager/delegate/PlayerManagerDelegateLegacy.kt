/*
 * Adapts a PlayerManagerLegacy to the PlayerManagerDelegate contract by passing every call on to
 * it or to one of its parts. Playback, source, listener and position calls go straight to the
 * manager. Fullscreen, exception and control events go to its state machine, and ad views go to
 * the ad player manager's stack. Wrapper types such as speed and volume are unwrapped on the way
 * in, and values are rebuilt on the way out. The class keeps no state of its own besides the
 * wrapped manager.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate

import android.view.TextureView
import android.view.ViewGroup

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegate
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.ExoPlayerWrapper
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

class PlayerManagerDelegateLegacy(
    val playerManager: PlayerManagerLegacy
) : PlayerManagerDelegate {

    /**
     * Builds legacy player managers through the supplied factory. Its create method passes the
     * key, the type and the optional suspend auto-play check through unchanged, and gives nothing
     * back to its caller.
     */
    class Factory(
        private val playerManagerLegacyFactory: PlayerManagerLegacy.Factory,
    ) {
        fun create(key: String, type: PlaybackType, preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)? = null) {
            playerManagerLegacyFactory.create(key = key, type = type, preAutoPlayCheck = preAutoPlayCheck)
        }
    }

    override fun addAdView(index: StackIndex, viewGroup: ViewGroup) {
        playerManager.adPlayerManager.adStackManager.addToStack(index, viewGroup)
    }

    /**
     * Texture views are set through the manager itself, not pushed onto a stack directly, while
     * popLastTextureView removes entries from the texture view stack manager.
     */
    override fun updateTextureView(stackIndex: StackIndex, textureView: TextureView) {
        playerManager.updateTextureView(stackIndex, textureView)
    }

    override fun popLastTextureView() {
        playerManager.textureViewStackManager.popLast()
    }

    override fun popLastAdView() {
        playerManager.adPlayerManager.adStackManager.popLast()
    }

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        playerManager.setPlaybackSpeed(speed.value)
    }

    /**
     * Builds a new AmaliaPlayerSpeed from the manager's raw value on each read, and
     * setPlaybackSpeed does the reverse with speed.value.
     */
    override val playbackSpeed: AmaliaPlayerSpeed
        get() = AmaliaPlayerSpeed(playerManager.playbackSpeed)

    override fun setVolume(volume: AmaliaPlayerVolume) {
        playerManager.setVolume(volume.value)
    }

    override fun play() {
        playerManager.play()
    }

    override fun pause() {
        playerManager.pause()
    }

    override fun release() {
        playerManager.release()
    }

    override val released: Boolean
        get() = playerManager.released

    override fun seek(position: Long) {
        playerManager.seek(position = position)
    }

    override fun setSource(source: AmaliaMediaSource, callback: SourceResolverCallback?) {
        playerManager.setSource(source, callback)
    }

    override fun addStateListener(listener: StateListener) {
        playerManager.addStateListener(listener = listener)
    }

    override fun removeStateListener(listener: StateListener) {
        playerManager.removeStateListener(listener = listener)
    }

    override val type: PlaybackType
        get() = playerManager.type

    override val src: AmaliaMediaSource?
        get() = playerManager.src

    override val key: String
        get() = playerManager.key

    override fun updateFullscreen(isFullscreen: Boolean) {
        playerManager.stateMachine.updateFullscreen(isFullscreen)
    }

    /**
     * Subtitles count as on when the track manager reports a selected subtitle track, however many
     * subtitle tracks exist.
     */
    override fun areSubtitlesOn(): Boolean {
        return playerManager.trackManager.getSelectedTrackInfo(AmaliaTrackInfoType.Subtitle) != null
    }

    override fun hasSubtitleTracks(): Boolean = this.playerManager.trackManager.subtitleTrackInfos.isNotEmpty()

    override fun hasVideoTracks(): Boolean = this.playerManager.trackManager.videoTrackInfos.isNotEmpty()

    /**
     * Each access builds a fresh TrackManagerDelegateLegacy around the same legacy track manager,
     * so callers should not rely on object identity between reads.
     */
    override val trackManager: TrackManagerDelegate
        get() = TrackManagerDelegateLegacy(playerManager.trackManager)

    /**
     * When the manager has no player, the call does nothing and the listener is not kept for
     * later. Passing null clears any listener already set. Inside the object, it refers to the
     * onRelease lambda, not the player, and the released ExoPlayerWrapper is not passed on.
     */
    override fun setPlayerReleaseListener(onRelease: (() -> Unit)?) {
        playerManager.player?.let {
            it.onReleaseListener = (onRelease?.let {
                object : ExoPlayerWrapper.OnReleaseListener {
                    override fun onRelease(player: ExoPlayerWrapper) {
                        it.invoke()
                    }
                }
            })
        }
    }

    override val length: Long
        get() = playerManager.length

    override val position: Long
        get() = playerManager.position

    override val adState: AdState
        get() = playerManager.adState

    /**
     * Video format and the exception and control handlers below go to the state machine, while ad
     * and content state come from the manager.
     */
    override val videoFormat: VideoFormat
        get() = playerManager.stateMachine.videoFormat

    override val contentState: ContentState
        get() = playerManager.contentState

    override fun onException(exception: Exception) {
        playerManager.stateMachine.onException(exception)
    }

    override fun onControlClicked(control: Control) {
        playerManager.stateMachine.onControlClicked(control)
    }
}
