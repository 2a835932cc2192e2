/*
 * Creates a Cxense page view event builder for the given site id.
 */
package be.pellatix.advertising.cxense

import io.piano.android.cxense.model.PageViewEvent

internal object CxensePageViewEventBuilderFactory {
    fun create(
            siteId: String
    ): PageViewEvent.Builder {
        return PageViewEvent.Builder(siteId)
    }
}
