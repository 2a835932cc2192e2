package be.pellatix.advertising.userprofile.base

/**
 * Segment manager, is responsible for keeping track of userprofile segment information.
 */
interface UserSegmentsManager {

    /**
     * Returns current segment data, this map should be the most recent values according to the last operation.
     */
    fun segments(): Map<String, Set<String>>

    /**
     * Will reset any cached segment data.
     *
     * NOTE: does not indicate whether the next retrieval will have to re-fetch data from the backend
     * Caching/re-fetching should be considered a black-box - outside of this interface.
     */
    fun resetCache()
}
