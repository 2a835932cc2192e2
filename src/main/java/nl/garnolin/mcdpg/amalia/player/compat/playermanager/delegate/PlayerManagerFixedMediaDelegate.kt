/*
 * Declares the operations a caller needs to drive one player with its media already set:
 * transport, volume and speed, state listeners, track queries, and the view stacks for ads and
 * texture views.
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
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

interface PlayerManagerFixedMediaDelegate {
    /**
     * The ext skip helpers add and subtract milliseconds against position and clamp against
     * length, so both values are read as milliseconds.
     */
    val length: Long
    val position: Long

    val adState: AdState

    val videoFormat: VideoFormat

    val contentState: ContentState

    val released: Boolean

    fun play()
    fun pause()
    fun setVolume(volume: AmaliaPlayerVolume)
    fun release()

    fun seek(position: Long)
    fun addStateListener(listener: StateListener)
    fun removeStateListener(listener: StateListener)
    fun updateFullscreen(isFullscreen: Boolean)

    fun areSubtitlesOn(): Boolean

    fun hasSubtitleTracks(): Boolean

    fun hasVideoTracks(): Boolean

    val type: PlaybackType

    val key: String

    val src: AmaliaMediaSource?

    fun setPlaybackSpeed(speed: AmaliaPlayerSpeed)

    /**
     * Views are added per StackIndex, but the pop methods take no index and remove only the last
     * entry.
     */
    fun addAdView(index: StackIndex, viewGroup: ViewGroup)

    fun popLastAdView()

    fun updateTextureView(stackIndex: StackIndex, textureView: TextureView)

    fun popLastTextureView()

    fun onException(exception: Exception)

    fun onControlClicked(control: Control)

    /**
     * The callback is nullable, so null is a valid argument for clearing it.
     */
    fun setPlayerReleaseListener(onRelease: (() -> Unit)?)

    val playbackSpeed: AmaliaPlayerSpeed

    /**
     * Track selection is exposed through its own delegate type, not the legacy track manager.
     */
    val trackManager: TrackManagerDelegate
}
