package nl.garnolin.mcdpg.amalia.video.player.core

import android.view.SurfaceView
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer

import java.lang.ref.WeakReference

import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoFullscreenViewProvider
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoPlayerViewProvider

/**
 * Tracks the views of the current inline player through weak references, so a destroyed screen can
 * still be collected. Every require call throws once a view is gone or dispose has run.
 */
internal class VideoPlayerViewManager {
    private var adViewGroup: WeakReference<ViewGroup>? = null
    private var originalAdContainer: WeakReference<ViewGroup>? = null
    private var originalSurfaceView: WeakReference<SurfaceView>? = null

    /**
     * Move a view from one ViewGroup to another
     *
     * @param viewToMove The view to move
     * @param newParent The new parent ViewGroup
     */
    private fun moveTo(viewToMove: ViewGroup, newParent: ViewGroup) {
        // Remove the view from the previous parent
        (viewToMove.parent as? ViewGroup)?.let {
            // A view with a parent can't be added elsewhere, so it must be detached first.
            it.removeView(viewToMove)
        }

        // Add the view to the destination ViewGroup
        newParent.removeAllViews()
        // The destination is cleared first, so it only ever holds the ad view group.
        newParent.addView(viewToMove)
        // Children are laid out again at once so the moved view sizes to its new container.
        newParent.forceLayoutChildren()
    }

    private fun requireAdViewGroup(): ViewGroup =
        adViewGroup?.get()
            ?: throw IllegalArgumentException("No ad view group available, make sure to call addPlayerView first")

    private fun requireOriginalAdContainer(): ViewGroup =
        originalAdContainer?.get()
            ?: throw IllegalArgumentException("No ad container available, make sure to call addPlayerView first")

    private fun requireOriginalSurfaceView(): SurfaceView =
        originalSurfaceView?.get()
            ?: throw IllegalArgumentException("No surface view available, make sure to call addPlayerView first")

    /**
     * Move the current player view to the fullscreen view.
     *
     * @param viewProvider the fullscreen view to move the player to
     * @param player the player to use
     */
    fun addFullscreenView(viewProvider: AmaliaVideoFullscreenViewProvider, player: ExoPlayer) {
        // The original container and surface stay stored, so popFullscreenView can return to them.
        moveTo(requireAdViewGroup(), viewProvider.adContainer)
        player.setVideoSurfaceView(viewProvider.surfaceView)
    }

    fun dispose() {
        originalAdContainer = null
        originalSurfaceView = null
        adViewGroup = null
    }

    /**
     * Pop the current fullscreen view and move back to the original player view.
     *
     * @param player the player to use
     */
    fun popFullscreenView(player: ExoPlayer) {
        // The view goes back to whichever container setInitialPlayerView or updatePlayerView
        // stored last.
        moveTo(requireAdViewGroup(), requireOriginalAdContainer())
        player.setVideoSurfaceView(requireOriginalSurfaceView())
    }

    /**
     * Sets the initial player view
     *
     * @param viewProvider the player view to set
     */
    fun setInitialPlayerView(viewProvider: AmaliaVideoPlayerViewProvider) {
        originalAdContainer = WeakReference(viewProvider.adContainer)
        originalSurfaceView = WeakReference(viewProvider.surfaceView)
        adViewGroup = WeakReference(viewProvider.adViewGroup)
    }

    /**
     * Updates the player view with a new [AmaliaVideoPlayerViewProvider].
     * Replaces current player view with the new `viewProvider` by :
     * 1. Moving the ad view group from the current player view to the new `viewProvider`
     * 2. Set the new surface view to the player
     * 3. Store the weak references of the new ad container and surface view
     *
     * @param viewProvider the new player view to set
     * @param player the player to use
     */
    fun updatePlayerView(viewProvider: AmaliaVideoPlayerViewProvider, player: ExoPlayer) {
        moveTo(requireAdViewGroup(), viewProvider.adContainer)
        player.setVideoSurfaceView(viewProvider.surfaceView)
        // Stored only after the move succeeds. If requireAdViewGroup throws, the old references
        // stay unchanged.
        originalAdContainer = WeakReference(viewProvider.adContainer)
        originalSurfaceView = WeakReference(viewProvider.surfaceView)
    }
}
