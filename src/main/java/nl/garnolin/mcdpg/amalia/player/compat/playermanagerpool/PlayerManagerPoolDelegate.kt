package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager

/**
 * Represents an abstraction to use the PlayerManagerPool
 */
interface PlayerManagerPoolDelegate {
    /**
     * Returns a new or existing player manager for the key that is passed
     */
    fun getNewOrExistingPlayer(
        key: String,
        type: PlaybackType,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)? = null
    ): PlayerManager

    /**
     * Pause all media players
     */
    fun pauseAllMedia()

    /**
     * Pause audio media players
     */
    fun pauseAllAudio()

    /**
     * Pause video media players
     */
    fun pauseAllVideos()

    /**
     * Release all media players
     */
    fun releaseAllMedia()

    /**
     * Release audio media players
     */
    fun releaseAllAudio()

    /**
     * Release video media players
     */
    fun releaseAllVideos()
}
