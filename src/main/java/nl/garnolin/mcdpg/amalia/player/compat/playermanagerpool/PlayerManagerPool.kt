/*
 * Fronts a player pool: a keyed lookup for a video player goes to the one delegate, while every
 * pause and release call goes to each delegate in a list holding only that same delegate.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager

class PlayerManagerPool(private val playerManagerPoolDelegate: PlayerManagerPoolDelegate) {
    /**
     * Bulk pause and release loop over this list, so a delegate added here joins them without
     * changing the lookup.
     */
    private val allPlayerPools: List<PlayerManagerPoolDelegate> = listOf(
        playerManagerPoolDelegate
    )

    /**
     * Always asks for PlaybackType.Video, and passes the check on unchanged, null when omitted.
     */
    fun getLegacyPlayerVideo(
        key: String,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)? = null
    ): PlayerManager = playerManagerPoolDelegate.getNewOrExistingPlayer(
        key,
        PlaybackType.Video,
        preAutoPlayCheck
    )

    fun pauseAll() {
        allPlayerPools.forEach { it.pauseAllMedia() }
    }

    fun pauseAllAudio() {
        allPlayerPools.forEach { it.pauseAllAudio() }
    }

    fun pauseAllVideos() {
        allPlayerPools.forEach { it.pauseAllVideos() }
    }

    fun releaseAll() {
        allPlayerPools.forEach { it.releaseAllMedia() }
    }

    fun releaseAllAudio() {
        allPlayerPools.forEach { it.releaseAllAudio() }
    }

    fun releaseAllVideos() {
        allPlayerPools.forEach { it.releaseAllVideos() }
    }
}
