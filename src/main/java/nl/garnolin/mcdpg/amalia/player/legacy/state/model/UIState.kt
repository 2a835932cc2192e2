/*
 * Keeps a single mutable fullscreen flag for the player UI, and copy, equality and map output are
 * all built on that one field.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.Emittable

/**
 * Class containing all UI state related information
 */
class UIState : Emittable {
    var isFullscreen = false

    fun copy(from: UIState) {
        isFullscreen = from.isFullscreen
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UIState

        if (isFullscreen != other.isFullscreen) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplying by 31 does not change which states collide, since only one field feeds the
        // hash.
        var result = isFullscreen.hashCode()
        result = 31 * result
        return result
    }

    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "isFullscreen" to isFullscreen
    )

    override fun toString(): String {
        return "UIState(isFullscreen=$isFullscreen)"
    }
}
