/*
 * Keeps entries in two hash maps guarded by the instance monitor; every write goes through set or
 * putForPlayer, and a player's view is returned as a fresh HashMap, so callers can change it
 * without touching the store.
 */
package properties

/**
 * A map-backed store of properties: global entries that apply to every player, plus entries
 * stored under one player (tracking) key. A player's view is the global entries overlaid with its
 * own.
 */
abstract class PlayerKeyedProperties {
    private val globalProperties = HashMap<String, Any>()
    private val playerProperties = HashMap<String, HashMap<String, Any>>()

    @Synchronized
    operator fun set(key: String, value: Any) {
        globalProperties[key] = value
    }

    /**
     * This and the player-keyed aliases below only forward, so locking happens in the target
     * method.
     */
    fun put(key: String, value: Any) = set(key, value)

    /**
     * Removes a global entry only; entries stored under player keys stay.
     */
    @Synchronized
    fun remove(key: String) {
        globalProperties.remove(key)
    }

    @Synchronized
    fun getProperty(key: String): Any? = globalProperties[key]

    @Synchronized
    fun putForPlayer(playerKey: String, key: String, value: Any) {
        playerProperties.getOrPut(playerKey) { HashMap() }[key] = value
    }

    fun put(trackingKey: String, name: String, value: Any) = putForPlayer(trackingKey, name, value)

    fun setProperty(trackingKey: String, key: String, value: Any) = putForPlayer(trackingKey, key, value)

    fun addProperty(playerKey: String, key: String, value: Any) = putForPlayer(playerKey, key, value)

    fun addValue(playerKey: String, key: String, value: Any) = putForPlayer(playerKey, key, value)

    /** A copy: the global entries overlaid with those of [playerKey]. */
    @Synchronized
    fun forPlayer(playerKey: String): HashMap<String, Any> =
        HashMap(globalProperties).apply { playerProperties[playerKey]?.let { putAll(it) } }

    /**
     * With globals {a=1, b=2} and player p holding {b=3}, this gives {a=1, b=3}; an unknown key
     * gives the globals alone.
     */
    fun getProperties(playerKey: String): HashMap<String, Any> = forPlayer(playerKey)
}
