/*
 * Turns the tracker and ad-tag property maps of one player key into an
 * AmaliaExternalTrackingProperties.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import properties.AdTagProperties
import properties.TrackerProperties

internal class AmaliaExternalTrackingPropertiesProvider(
    playerKey: String,
    mcdpgTrackerProperties: TrackerProperties = TrackerProperties,
    mcdpgAdTagProperties: AdTagProperties = AdTagProperties
) {
    private val trackerProperties: HashMap<String, Any> = mcdpgTrackerProperties.forPlayer(playerKey)
    private val adTagProperties: HashMap<String, Any> = mcdpgAdTagProperties.forPlayer(playerKey)

    /**
     * Playback mode is null when it is missing or not a String, and article id is null when the
     * article entry is missing or not a map.
     */
    fun getProperties() =
        AmaliaExternalTrackingProperties(
            videoPlayerPlaybackMode = trackerProperties["playerPlaybackMode"] as? String,
            articleId = (adTagProperties["article"] as? Map<*, *>)?.get("id") as String?
        )
}
