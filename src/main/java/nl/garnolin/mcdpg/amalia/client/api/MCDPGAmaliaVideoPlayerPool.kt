/*
 * Gives client code one entry point for pausing or releasing every player in the
 * PlayerManagerPool, resolved lazily from Koin.
 */
package nl.garnolin.mcdpg.amalia.client.api

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool

public class MCDPGAmaliaVideoPlayerPool(
    private val playerManagerPool: PlayerManagerPool,
) {
    public fun pauseAllVideos() {
        playerManagerPool.pauseAllVideos()
    }

    /**
     * Stopping here means releasing the pooled players, not just pausing them.
     */
    public fun stopAllVideos() {
        playerManagerPool.releaseAllVideos()
    }

    public companion object {
        public val instance: MCDPGAmaliaVideoPlayerPool by lazy {
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<MCDPGAmaliaVideoPlayerPool>()
        }
    }
}
