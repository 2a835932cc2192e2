/*
 * Contract for ad control overlays. A skin is bound to a player manager, routes clicks to that
 * player's state machine and lists the views that IMA should not count as blocking the ad.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin

import com.google.ads.interactivemedia.v3.api.FriendlyObstruction
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy

/**
 * Controls drawn over a playing ad. Their views are reported to IMA as friendly obstructions.
 */
interface AdSkin {
    fun bindWith(playerManager: PlayerManagerLegacy)

    /** Hands the clicked control to the player's state machine, which tells its listeners. */
    fun notifyControlClicked(playerManager: PlayerManagerLegacy?, control: Control) {
        // A null manager or state machine drops the click without notice.
        playerManager?.stateMachine?.onControlClicked(control)
    }

    fun provideFriendlyObstructions(): List<FriendlyObstruction>
}
