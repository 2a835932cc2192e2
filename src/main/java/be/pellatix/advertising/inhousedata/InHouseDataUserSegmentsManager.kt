/*
 * Segment source that always returns an empty map and keeps no state, so resetting does nothing.
 */
package be.pellatix.advertising.inhousedata

import be.pellatix.advertising.userprofile.base.UserSegmentsManager

class InHouseDataUserSegmentsManager : UserSegmentsManager {

    override fun segments(): Map<String, Set<String>> {
        return emptyMap()
    }

    override fun resetCache() {
        // no cache to reset
    }
}
