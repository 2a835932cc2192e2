/*
 * Mirrors PlayerManager for PlayerManagerFixedMediaDelegate: every property read and method call
 * is forwarded unchanged to the delegate, with no state or behaviour added here. It differs from
 * PlayerManager only in having no setSource override, though src can still be read from the
 * delegate. Since it implements the interface it wraps, instances can be nested.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager

import android.view.TextureView
import android.view.ViewGroup

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerFixedMediaDelegate
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegate
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

/**
 * The public delegate exposes the underlying implementation, so callers can reach it without going
 * through this wrapper.
 */
class PlayerManagerFixedMedia(val delegate: PlayerManagerFixedMediaDelegate) : PlayerManagerFixedMediaDelegate {
    /**
     * Getters without backing fields re-read the delegate on every access, so values such as
     * position and length are always current.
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
     * Nullable by the interface, so callers must handle a null source even for fixed media.
     */
    override val src: AmaliaMediaSource?
        get() = delegate.src

    /**
     * Return types of these expression-bodied overrides are inferred from the delegate calls and
     * must agree with the interface declarations.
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
     * A null listener is passed on as is, and its meaning is up to the delegate.
     */
    override fun setPlayerReleaseListener(onRelease: (() -> Unit)?) =
        delegate.setPlayerReleaseListener(onRelease)

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) = delegate.setPlaybackSpeed(speed)

    override fun setVolume(volume: AmaliaPlayerVolume) = delegate.setVolume(volume)

    /**
     * Only the delegate is released. This wrapper keeps its reference, and released reports the
     * delegate's state afterwards.
     */
    override fun release() = delegate.release()

    override fun addAdView(index: StackIndex, viewGroup: ViewGroup) =
        delegate.addAdView(index, viewGroup)

    override fun removeStateListener(listener: StateListener) = delegate.removeStateListener(listener)

    override fun updateFullscreen(isFullscreen: Boolean) = delegate.updateFullscreen(isFullscreen)

    override fun updateTextureView(stackIndex: StackIndex, textureView: TextureView) =
        delegate.updateTextureView(stackIndex, textureView)
}
