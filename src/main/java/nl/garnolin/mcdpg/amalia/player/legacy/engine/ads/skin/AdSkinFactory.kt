/*
 * Swaps a fresh ad skin into a container.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin

import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy

/**
 * Puts a new ad skin in [container], replacing the one shown there before.
 */
object AdSkinFactory {
    fun create(container: FrameLayout, playerManager: PlayerManagerLegacy): AdSkin {
        // Clearing the container first keeps only one skin in it, so repeated calls never stack
        // skins.
        container.removeAllViews()
        return NativeOverlayUsecaseAdSkin(container.context).also { skin -> container.addView(skin) }
    }
}
