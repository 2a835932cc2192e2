/*
 * Tracks TextureViews by z-index in a sorted map and hands the one with the highest z-index to the
 * player as its texture view. Each add or pop ends in rebind, and views are held weakly. Factory
 * holds the Monitor, so callers only pass a player manager.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack

import android.view.TextureView
import java.lang.ref.WeakReference
import java.util.NoSuchElementException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaNoSuchElementException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy

/**
 * The TextureViewStackManager maintains a stack of TextureViews it has received.
 * The current topmost TextureView is set on the player.
 */
internal class TextureViewStackManager(private val playerManager: PlayerManagerLegacy, private val monitor: Monitor) {
    private val stack = sortedMapOf<Int, TextureViewLayer>()

    private val topTextureView: TextureView?
        get() = if (stack.isNotEmpty()) {
            stack[stack.lastKey()]?.textureView?.get()
        } else {
            null
        }

    fun addToStack(index: StackIndex, textureView: TextureView) {
        // On a duplicate zIndex the first view is kept.
        if (!stack.containsKey(index.zIndex)) {
            stack[index.zIndex] = TextureViewLayer(index, WeakReference(textureView))
        }
        rebind()
    }

    /**
     * Pop the last TextureView on the stack.
     */
    fun popLast() {
        try {
            // Popping an empty stack reports the exception, and rebind then leaves the player's
            // current view unchanged.
            stack.remove(stack.lastKey())
        } catch (e: NoSuchElementException) {
            monitor.sendException(AmaliaNoSuchElementException(e.message.orEmpty()))
        }
        rebind()
    }

    /**
     * Sets the topmost TextureView on the player.
     */
    fun rebind() {
        // Returns without change when there is no live top view or no player yet, so calling
        // rebind later applies the view.
        val topTextureView = topTextureView ?: return
        val player = playerManager.player ?: return
        player.textureView = topTextureView
    }

    class Factory(private val monitor: Monitor) {

        fun create(playerManager: PlayerManagerLegacy): TextureViewStackManager {
            return TextureViewStackManager(playerManager, monitor)
        }
    }
}
