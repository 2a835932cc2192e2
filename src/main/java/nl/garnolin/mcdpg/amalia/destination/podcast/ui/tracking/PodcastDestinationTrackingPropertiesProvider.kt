/*
 * When onInit is called, this writes shared podcast tracking properties into TrackerProperties.
 * The logged-in state always comes from the SDK settings. Brand and product are written only when
 * the SDK supplies tracking properties. If those are null, the two keys stay unset and an
 * AmaliaMissingTrackingPropertiesException is sent to the Monitor instead of being thrown.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking

import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import properties.TrackerProperties

internal class PodcastDestinationTrackingPropertiesProvider(
    private val trackerProperties: TrackerProperties,
    private val monitor: Monitor,
    private val sdkSettings: AmaliaSdkSettings,
) {

    fun onInit() {
        with(trackerProperties) {
            val tracking = sdkSettings.tracking
            // The provider is called once here, so later login changes are not reflected until
            // onInit runs again.
            put(Property.LOGGED_IN, tracking.isLoggedInProvider())

            tracking.trackingProperties?.run {
                put(Property.BRAND_SHORT, brandShort)
                put(Property.PRODUCT, product)
            } ?: run {
                monitor.sendException(exception = AmaliaMissingTrackingPropertiesException())
            }
        }
    }

    companion object {
        object Property {
            const val LOGGED_IN = "loggedIn"
            const val BRAND_SHORT = "brandShort"
            const val PRODUCT = "product"
        }
    }

    class AmaliaMissingTrackingPropertiesException internal constructor() : IllegalStateException()
}
