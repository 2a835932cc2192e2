/*
 * Writes shared tracker properties for the destination overlay. onInit stores the logged-in state,
 * brand and product from the SDK tracking settings, and sets the playback mode to
 * "destination-overlay". onCleared removes only the playback mode, so the other values stay in
 * place.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.tracking

import properties.TrackerProperties

import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

class VideoDestinationOverlayTrackingPropertiesProvider(
    private val trackerProperties: TrackerProperties,
    private val monitor: Monitor,
    private val sdkSettings: AmaliaSdkSettings
) {

    fun onCleared() {
        trackerProperties.remove(Property.PLAYER_PLAYBACK_MODE)
    }

    fun onInit() {
        with(sdkSettings.tracking) {
            // The logged-in value is read once, when onInit runs.
            trackerProperties.put(Property.LOGGED_IN, isLoggedInProvider.invoke())
            trackingProperties?.let {
                trackerProperties.put(Property.BRAND_SHORT, it.brandShort)
                trackerProperties.put(Property.PRODUCT, it.product)
            } ?: monitor.sendException(AmaliaMissingTrackingPropertiesException())
        }

        trackerProperties.put(Property.PLAYER_PLAYBACK_MODE, VALUE_DESTINATION_OVERLAY)
    }

    internal class AmaliaMissingTrackingPropertiesException : IllegalStateException()

    companion object {
        private const val VALUE_DESTINATION_OVERLAY = "destination-overlay"

        object Property {

            /**
             * Indicates the playback mode of the player
             */
            const val PLAYER_PLAYBACK_MODE = "playerPlaybackMode"
            const val LOGGED_IN = "loggedIn"

            const val BRAND_SHORT = "brandShort"
            const val PRODUCT = "product"
        }
    }
}
