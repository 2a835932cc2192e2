/*
 * Passes every property read and method call of the player-manager interface straight through to
 * the delegate given at construction, and keeps no state or behaviour of its own. Results, side
 * effects and exceptions are exactly those of the delegate implementation. PlayerManagerMapper
 * builds one around a PlayerManagerDelegateLegacy, so callers hold this compat type while a legacy
 * manager does the work. Because the class itself implements PlayerManagerDelegate, one wrapper
 * can serve as the delegate of another.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager

import android.view.TextureView
import android.view.ViewGroup

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegate
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegate
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

/**
 * The delegate stays public, so code holding a PlayerManager can also call the underlying
 * implementation directly and bypass this wrapper.
 */
class PlayerManager(val delegate: PlayerManagerDelegate) : PlayerManagerDelegate {
    /**
     * These are custom getters with no backing field, so each read asks the delegate again and
     * values such as position or released are never cached here.
     */
    override val trackManager: TrackManagerDelegate
        get() = delegate.trackManager
    override val adState: AdState
        get() = delegate.adState
    override val contentState: ContentState
        get() = delegate.contentState
    override val videoFormat: VideoFormat
        get() = delegate.videoFormat
    override val released: Boolean
        get() = delegate.released
    override val type: PlaybackType
        get() = delegate.type
    override val playbackSpeed: AmaliaPlayerSpeed
        get() = delegate.playbackSpeed
    override val position: Long
        get() = delegate.position
    override val key: String
        get() = delegate.key
    override val length: Long
        get() = delegate.length
    /**
     * Nullable by the interface's declaration, so callers must handle a null source.
     */
    override val src: AmaliaMediaSource?
        get() = delegate.src

    /**
     * Expression-bodied overrides without a declared return type take it from the delegate call,
     * so that type must match what the interface declares.
     */
    override fun addStateListener(listener: StateListener) = delegate.addStateListener(listener)

    override fun areSubtitlesOn(): Boolean = delegate.areSubtitlesOn()

    override fun hasSubtitleTracks(): Boolean = delegate.hasSubtitleTracks()

    override fun hasVideoTracks(): Boolean = delegate.hasVideoTracks()

    override fun onControlClicked(control: Control) = delegate.onControlClicked(control)

    override fun onException(exception: Exception) = delegate.onException(exception)

    override fun pause() = delegate.pause()

    override fun play() = delegate.play()

    override fun popLastAdView() = delegate.popLastAdView()

    override fun popLastTextureView() = delegate.popLastTextureView()

    override fun seek(position: Long) = delegate.seek(position)

    /**
     * A null listener is forwarded unchanged, and what null means is left to the delegate.
     */
    override fun setPlayerReleaseListener(onRelease: (() -> Unit)?) =
        delegate.setPlayerReleaseListener(onRelease)

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) = delegate.setPlaybackSpeed(speed)

    /**
     * Only this class overrides setSource, and PlayerManagerFixedMedia has no counterpart. The
     * callback may be null and is passed through as given.
     */
    override fun setSource(source: AmaliaMediaSource, callback: SourceResolverCallback?) =
        delegate.setSource(source, callback)

    override fun setVolume(volume: AmaliaPlayerVolume) = delegate.setVolume(volume)

    /**
     * Release goes only to the delegate. This wrapper keeps its reference, so it can still be read
     * afterwards, and released reflects whatever the delegate reports.
     */
    override fun release() = delegate.release()

    override fun addAdView(index: StackIndex, viewGroup: ViewGroup) =
        delegate.addAdView(index, viewGroup)

    override fun removeStateListener(listener: StateListener) = delegate.removeStateListener(listener)

    override fun updateFullscreen(isFullscreen: Boolean) = delegate.updateFullscreen(isFullscreen)

    override fun updateTextureView(stackIndex: StackIndex, textureView: TextureView) =
        delegate.updateTextureView(stackIndex, textureView)
}
