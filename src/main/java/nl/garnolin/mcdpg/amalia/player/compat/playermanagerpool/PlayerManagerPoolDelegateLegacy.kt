/*
 * Adapts the legacy pool to the compat delegate contract by forwarding each call to the legacy
 * pool. Legacy players it returns, or hands to the caller's auto-play check, are first converted
 * by the mapper into compat players.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.mapper.PlayerManagerMapper
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerPoolLegacy

class PlayerManagerPoolDelegateLegacy(
    private val pool: PlayerManagerPoolLegacy,
    private val mapper: PlayerManagerMapper
) : PlayerManagerPoolDelegate {

    override fun getNewOrExistingPlayer(
        key: String,
        type: PlaybackType,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)?
    ): PlayerManager {
        // Maps the legacy player to the compat player before running the caller's check
        val wrappedPreAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)? =
            if (preAutoPlayCheck != null) {
                { legacy -> preAutoPlayCheck(mapper.toCompatPlayerManager(legacy)) }
            } else {
                // With no caller check, null is forwarded, so the legacy pool gets no wrapper at
                // all.
                null
            }
        // The returned legacy player goes through a separate mapper call from the one inside the
        // check.
        return mapper.toCompatPlayerManager(
            pool.getNewOrExistingPlayer(key, type, wrappedPreAutoPlayCheck)
        )
    }

    /**
     * Names differ here: the compat pauseAllMedia and releaseAllMedia map to the legacy pauseAll
     * and releaseAll.
     */
    override fun pauseAllMedia() = pool.pauseAll()
    override fun pauseAllAudio() = pool.pauseAllAudio()
    override fun pauseAllVideos() = pool.pauseAllVideos()
    override fun releaseAllMedia() = pool.releaseAll()
    override fun releaseAllAudio() = pool.releaseAllAudio()
    override fun releaseAllVideos() = pool.releaseAllVideos()
}
