/*
 * Tracks ViewGroups by z-index in a sorted map and moves one reused AdRenderer into the group with
 * the highest z-index. addToStack and popLast change the map and then call rebind, which moves the
 * renderer and binds it to the player manager. Groups are held weakly, so a collected top group
 * counts as no top and leaves the renderer where it is.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import java.lang.ref.WeakReference
import java.util.NoSuchElementException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaNoSuchElementException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin.AdSkin
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.view.AdRenderer
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren

// Keeps a stack of ViewGroups; the single ad renderer is attached to the topmost one.
internal class AdViewStackManager(
    private val playerManager: PlayerManagerLegacy,
    private val monitor: Monitor,
    private val context: Context
) {
    private val stack = sortedMapOf<Int, ViewGroupLayer>()
    private var adRendererInstance: AdRenderer? = null

    private val adSkin: AdSkin?
        get() = adRenderer.adSkin

    private val adSkinContainer: FrameLayout
        get() = adRenderer.adSkinContainer

    /**
     * Null when the stack is empty or when the top group's weak reference has been cleared.
     */
    private val topViewGroup: ViewGroup?
        get() = if (stack.isNotEmpty()) {
            stack[stack.lastKey()]?.viewGroup?.get()
        } else {
            null
        }

    // Created lazily on first access.
    val adRenderer: AdRenderer
        get() {
            if (adRendererInstance == null) {
                adRendererInstance = AdRenderer(context)
            }

            return adRendererInstance as AdRenderer
        }

    val adOverlayContainer: ViewGroup
        get() = adRenderer.binding.adOverlayContainer

    val friendlyObstructions: List<FriendlyObstruction>
        get() {
            val adSkinContainer = adSkinContainer
            val adSkinObstructions = adSkin?.provideFriendlyObstructions().orEmpty()

            return adSkinObstructions + ImaSdkFactory.getInstance().createFriendlyObstruction(
                adSkinContainer,
                FriendlyObstructionPurpose.VIDEO_CONTROLS,
                "This is the players container for its controls"
            )
        }

    private fun rebind() {
        val topViewGroup = topViewGroup ?: return

        // The renderer leaves its old parent before addView, since Android rejects a view that
        // already has a parent; removeAllViews then drops any other children of the top group.
        val viewGroup = adRenderer
        (viewGroup.parent as? ViewGroup)?.removeView(viewGroup)
        topViewGroup.removeAllViews()
        topViewGroup.addView(viewGroup)
        topViewGroup.forceLayoutChildren()
        viewGroup.bind(playerManager)
    }

    fun addToStack(index: StackIndex, viewGroup: ViewGroup) {
        // A repeated zIndex keeps the group registered first and ignores the new one, but rebind
        // still runs.
        if (!stack.containsKey(index.zIndex)) {
            stack[index.zIndex] = ViewGroupLayer(index, WeakReference(viewGroup))
        }
        rebind()
    }

    fun popLast() {
        try {
            // lastKey() throws on an empty map, and that is reported instead of thrown. Example:
            // with keys 1 and 3, key 3 is removed and rebind moves the renderer to group 1; if
            // nothing is left, rebind returns and the renderer stays in the popped group.
            stack.remove(stack.lastKey())
        } catch (e: NoSuchElementException) {
            monitor.sendException(AmaliaNoSuchElementException(e.message.orEmpty()))
        }
        rebind()
    }
}
