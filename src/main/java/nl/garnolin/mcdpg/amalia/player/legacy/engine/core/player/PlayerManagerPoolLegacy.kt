/*
 * Keeps one player manager per key and creates them through the factory on demand. A manager's
 * entry is dropped when it reports release. Every manager handed out is wired with play and
 * release callbacks back into the pool, so starting one calls stopOthers. That releases same-type
 * and audible live managers and pauses the others that would compete for sound. Helpers select
 * managers either by the class of their media source or by their own type field.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

class PlayerManagerPoolLegacy(private val playerManagerFactory: PlayerManagerLegacy.Factory) {
    /**
     * Keyed by the manager key; the release callback removes entries by that same key.
     */
    private val playerManagers: MutableMap<String, PlayerManagerLegacy> = hashMapOf()

    /**
     * Copies the values into a list, so callers do not iterate the live map.
     */
    private fun allPlayerManagers() = playerManagers.values.toList()

    private fun audioPlayerManagers() = PlaybackType.Audio.values().flatMap { type -> getPlayerManagersOfType(type) }

    private fun videoPlayerManagers() = getPlayerManagersOfType(PlaybackType.Video)

    /**
     * Matches on the class of the manager's media source, not on its type field; any Audio subtype
     * selects every manager with an audio source.
     */
    private fun getPlayerManagersOfType(type: PlaybackType): List<PlayerManagerLegacy> {
        return allPlayerManagers().filter {
            when (type) {
                is PlaybackType.Audio -> it.src is AudioAmaliaMediaSource
                PlaybackType.Video -> it.src is VideoAmaliaMediaSource
            }
        }
    }

    /**
     * Pauses audible managers (volume above zero) of a different type. When excludeOtherAudio is
     * set, it also pauses every audio-type manager, whatever its volume.
     */
    private fun pauseAllOtherPlayerManagers(
        currentType: PlaybackType,
        excludeOtherAudio: Boolean,
        allOtherPlayerManagers: List<PlayerManagerLegacy>,
    ) {
        val allOthers = allOtherPlayerManagers.filter {
            it.type != currentType && it.contentState.volume > 0f
        }
        val others =
            if (excludeOtherAudio) {
                allOtherPlayerManagers.filter { it.type is PlaybackType.Audio }
            } else {
                emptyList()
            }

        (allOthers + others).forEach { it.pause() }
    }

    private fun releaseAllOfType(type: PlaybackType) {
        getPlayerManagersOfType(type).forEach { it.release() }
    }

    /**
     * Releases every other manager of the current type, plus any live-source manager with volume
     * above zero, whatever its type.
     */
    private fun releaseAllOtherPlayerManagers(
        currentType: PlaybackType,
        allOtherPlayerManagers: List<PlayerManagerLegacy>,
    ) {
        val allOthers = allOtherPlayerManagers.filter { it.type == currentType }
        val liveAndPlayingOnes = allOtherPlayerManagers.filter { it.src.isLive() && it.contentState.volume > 0f }

        (allOthers + liveAndPlayingOnes).forEach { it.release() }
    }

    // Most recently used player manager that has a non-empty key
    val activePlayer: PlayerManagerLegacy?
        get() {
            // Keeps the entry with the largest timeLastUsed among non-empty keys. On ties the
            // earlier entry in hash-map iteration order stays, and the result is null when no key
            // qualifies.
            return playerManagers.entries.fold(null as MutableMap.MutableEntry<String, PlayerManagerLegacy>?) { output, entry ->
                if (entry.value.key.isNotEmpty()) {
                    if (output == null) {
                        entry
                    } else {
                        if (output.value.timeLastUsed < entry.value.timeLastUsed) {
                            entry
                        } else {
                            output
                        }
                    }
                } else {
                    output
                }
            }?.value
        }

    fun getNewOrExistingPlayer(
        key: String,
        type: PlaybackType,
        preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)? = null,
    ): PlayerManagerLegacy {
        // An existing manager under the key is returned as is, and type and preAutoPlayCheck are
        // ignored for it. Otherwise a new one is created and stored. Callbacks are reassigned on
        // every call.
        return (playerManagers[key] ?: playerManagerFactory.create(key, type, preAutoPlayCheck).also { playerManagers[key] = it }).also { playerManager ->
            playerManager.onReleaseInvoked = { onPlayerManagerReleaseInvoked(playerManager) }
            playerManager.onPlayInvoked = { onPlayerManagerPlayInvoked(playerManager) }
        }
    }

    internal fun onPlayerManagerPlayInvoked(playerManager: PlayerManagerLegacy) {
        stopOthers(playerManager)
    }

    internal fun onPlayerManagerReleaseInvoked(playerManager: PlayerManagerLegacy) {
        // Forgets the manager, so the next request for its key creates a fresh one.
        playerManagers.remove(playerManager.key)
    }

    fun pauseAll() {
        allPlayerManagers().forEach { it.pause() }
    }

    fun pauseAllAudio() {
        audioPlayerManagers().forEach { it.pause() }
    }

    fun pauseAllVideos() {
        videoPlayerManagers().forEach { it.pause() }
    }

    fun releaseAll() {
        allPlayerManagers().forEach { it.release() }
    }

    fun releaseAllAudio() {
        // Filters by the manager's type field, unlike pauseAllAudio, which goes by source class.
        releaseAll {
            it.type is PlaybackType.Audio
        }
    }

    fun releaseAllVideos() {
        releaseAllOfType(PlaybackType.Video)
    }

    /**
     * Example: starting an audio manager while another audio manager and a video at volume 1 exist
     * releases the other audio (same type) and pauses the video (different type, audible).
     */
    fun stopOthers(except: PlayerManagerLegacy) {
        val currentType = except.type
        // True only for a video at volume zero or below; then every audio manager is paused as
        // well.
        val excludeOtherAudios = currentType == PlaybackType.Video && except.contentState.volume <= 0f
        // Excludes by key, so any manager sharing the starting manager's key is spared.
        val allOtherPlayerManagers =
            allPlayerManagers().filter {
                it.key != except.key
            }

        // Release runs first, and both steps use the same precomputed list, so a manager may be
        // released here and then paused below.
        releaseAllOtherPlayerManagers(currentType, allOtherPlayerManagers)
        pauseAllOtherPlayerManagers(currentType, excludeOtherAudios, allOtherPlayerManagers)
    }

    private fun releaseAll(filter: (PlayerManagerLegacy) -> Boolean) {
        // filter builds a new list before any manager is released.
        playerManagers.values.filter(filter).forEach { it.release() }
    }
}
