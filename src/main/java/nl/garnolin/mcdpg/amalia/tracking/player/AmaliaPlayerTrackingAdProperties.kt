/*
 * Forwards an ad-tag property for a given player key to AdTagProperties.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import properties.AdTagProperties

internal class AmaliaPlayerTrackingAdProperties {
    fun addProperty(playerKey: String, key: String, value: Any) {
        AdTagProperties.addProperty(playerKey, key, value)
    }
}
