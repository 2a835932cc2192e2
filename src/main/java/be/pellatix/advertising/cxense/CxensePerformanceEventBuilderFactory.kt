/*
 * Creates a Cxense performance event builder for a site, origin and event type, with the given
 * user ids turned into Cxense user identities.
 */
package be.pellatix.advertising.cxense

import be.pellatix.advertising.cxense.models.CxenseUserIdentifier
import io.piano.android.cxense.model.PerformanceEvent

internal object CxensePerformanceEventBuilderFactory {
    fun create(
            userIds: Map<String, String>,
            siteId: String,
            origin: String,
            eventType: String
    ): PerformanceEvent.Builder {
        return PerformanceEvent.Builder(
                siteId = siteId,
                origin = origin,
                eventType = eventType,
                userIdentities = CxenseUserIdentifier.asUserIdentities(userIds).toMutableList()
        )
    }
}
