/*
 * Holds the last merged segment map together with the time it was stored, and reports it as
 * expired once 15 minutes have passed.
 */
package be.pellatix.advertising.userprofile

import java.util.Calendar

class SegmentCache {

    private var timeInCache: Long = 0

    private var cachedSegments: Map<String, Set<String>> = emptyMap()

    /**
     * At start and after reset timeInCache is 0, so this is true; a map stored at t ms stays fresh
     * until t + 900000.
     */
    val isExpired get() = Calendar.getInstance().timeInMillis > (timeInCache + CACHE_EXPIRATION)

    fun put(segments: Map<String, Set<String>>) {
        cachedSegments = segments
        timeInCache = Calendar.getInstance().timeInMillis
    }

    fun reset() {
        cachedSegments = emptyMap()
        timeInCache = 0
    }

    fun getCachedSegments(): Map<String, Set<String>> {
        return cachedSegments
    }

    companion object {
        private const val CACHE_EXPIRATION: Long = 1000 * 60 * 15 //15 minutes
    }

}
