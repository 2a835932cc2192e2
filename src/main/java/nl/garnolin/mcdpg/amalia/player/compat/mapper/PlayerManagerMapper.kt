/*
 * Wraps a legacy player manager first in a PlayerManagerDelegateLegacy, then in a compat
 * PlayerManager, so callers get the compat type backed by the legacy engine.
 */
package nl.garnolin.mcdpg.amalia.player.compat.mapper

import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy

class PlayerManagerMapper() {

    fun toCompatPlayerManager(
        legacy: PlayerManagerLegacy,
    ) = PlayerManager(
        PlayerManagerDelegateLegacy(legacy)
    )
}
