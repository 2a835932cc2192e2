/*
 * Writes overlay tracking values into a shared TrackerProperties store. onInit sets brand, product
 * and login state, onSourceBound tags a player as a native overlay, and setPlayerStartingMethod
 * records a starting method that onCleared removes again.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import properties.TrackerProperties

import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class AmaliaVideoOverlayTrackingPropertiesProvider(
    private val trackerProperties: TrackerProperties,
    private val monitor: Monitor,
    private val userId: String?,
    private val sdkSettings: AmaliaSdkSettings,
) {
    companion object {
        private const val VALUE_NATIVE_OVERLAY = "native-overlay"

        object Property {
            const val BRAND_SHORT = "brandShort"
            const val PRODUCT = "product"
            const val LOGGED_IN = "loggedIn"

            const val PLAYER_PLAYBACK_MODE = "playerPlaybackMode"
        }
    }

    internal class AmaliaMissingVideoOverlayTrackingPropertiesException : IllegalStateException()

    fun setPlayerStartingMethod(method: String) {
        trackerProperties["player_starting_method"] = method
    }

    fun onInit() {
        // With no tracking properties in the SDK settings, brand and product stay unset and a
        // missing-properties exception is reported to the monitor, not thrown.
        sdkSettings.tracking.trackingProperties?.let {
            trackerProperties[Property.BRAND_SHORT] = it.brandShort
            trackerProperties[Property.PRODUCT] = it.product
        } ?: monitor.sendException(AmaliaMissingVideoOverlayTrackingPropertiesException())

        // A null or empty user ID counts as logged out.
        trackerProperties[Property.LOGGED_IN] = !userId.isNullOrEmpty()
    }

    fun onSourceBound(playerKey: String) {
        trackerProperties.putForPlayer(
            playerKey,
            Property.PLAYER_PLAYBACK_MODE,
            VALUE_NATIVE_OVERLAY,
        )
    }

    fun onCleared() {
        trackerProperties.remove("player_starting_method")
    }
}
