package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager

/**
 * A [PlayerSkin] is a user element interface that contains controls the user can use to interact with the player state.
 */
public interface PlayerSkin {
    /**
     * Identifies the skin variant as a string.
     */
    public val type: String

    public fun isVisible(): Boolean

    public fun setVisibility(isVisible: Boolean)

    public fun setVisible(visible: Boolean)

    public fun bindWith(controlsContainer: ControlsContainer) {
    }

    /**
     * Make the [PlayerSkin] show itself and its children components.
     */
    public fun show() {}

    /**
     * Make the [PlayerSkin] hide itself and its children components.
     */
    public fun hide() {}

    /**
     * Notify [PlayerManager] that a related control is clicked.
     */
    public fun notifyControlClicked(playerManager: PlayerManager?, control: Control) {
        // A null manager makes the click a no-op.
        if (playerManager == null) {
            return
        }

        // Failures while notifying the player manager are ignored
        try {
            // Any Exception from the manager is swallowed, so a click never crashes the skin.
            playerManager.onControlClicked(control)
        } catch (e: Exception) {
        }
    }
}
