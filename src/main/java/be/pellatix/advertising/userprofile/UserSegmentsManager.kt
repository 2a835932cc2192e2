/*
 * Merges segments from several sources behind a time-limited cache. segments() always answers at
 * once from SegmentCache. When the cache has expired, it also launches a refresh on the IO
 * dispatcher that queries each source in turn, unions their maps and stores the result. Until that
 * refresh finishes, callers see the previous map, or an empty one on first use.
 */
package be.pellatix.advertising.userprofile

import be.pellatix.advertising.userprofile.base.UserSegmentsManager as BaseUserSegmentsManager
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.coroutine.Dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UserSegmentsManager(private val segmentCache: SegmentCache = SegmentCache(),
                          private val logger: Logger = Logger,
                          private val dispatchers: Dispatchers = Dispatchers,
                          private val scope: CoroutineScope = MainScope()) : BaseUserSegmentsManager {

    private var userSegmentsManagers: List<BaseUserSegmentsManager> = emptyList()

    /**
     * The list is read when a refresh runs, so a change applies from the next refresh; with no
     * managers set, the refresh stores an empty map.
     */
    fun setUserSegmentsManagers(userSegmentsManagers: List<BaseUserSegmentsManager>) {
        this.userSegmentsManagers = userSegmentsManagers
    }

    override fun segments(): Map<String, Set<String>> {
        if (segmentCache.isExpired) {
            // The cache time is set only when put runs, so each call made while a refresh is still
            // running launches another one.
            scope.launch(dispatchers.io) {
                val mergedSegments: MutableMap<String, MutableSet<String>> = mutableMapOf()

                for (manager in userSegmentsManagers) {
                    logger.d("Received results for ${manager::class.java.name}")
                    mergeSegmentsInto(manager.segments(), mergedSegments)
                }

                segmentCache.put(mergedSegments)
                logger.d("Received all results")
            }
        }

        logger.d("returning cached segments")
        return segmentCache.getCachedSegments()
    }

    /**
     * Unions the sets per key: {a=[x]} followed by {a=[y], b=[z]} gives {a=[x,y], b=[z]}.
     * toMutableSet copies a new key's set, so later addAll calls leave the source's set untouched.
     */
    private fun mergeSegmentsInto(newSegments: Map<String, Set<String>>,
                                  segmentResult: MutableMap<String, MutableSet<String>>) {
        newSegments.forEach { newSegment ->
            if (segmentResult.containsKey(newSegment.key))
                segmentResult[newSegment.key]!!.addAll(newSegment.value)
            else
                segmentResult[newSegment.key] = newSegment.value.toMutableSet()
        }
    }

    override fun resetCache() {
        // After this, isExpired is true, so the next segments() call starts a refresh and returns
        // an empty map meanwhile.
        segmentCache.reset()
    }
}
