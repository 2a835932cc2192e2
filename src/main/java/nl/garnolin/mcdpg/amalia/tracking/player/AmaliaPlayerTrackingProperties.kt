package nl.garnolin.mcdpg.amalia.tracking.player

import properties.TrackerProperties

/**
 * Container of custom player tracking-related Amalia Tracking properties.
 * All supported properties are listed below.
 *
 * - `player_starting_method`
 */
internal class AmaliaPlayerTrackingProperties {

    /**
     * The `player_starting_method` tracker property, or `null` when it is not a [String].
     */
    val playerStartingMethod: String?
        get() = TrackerProperties.getProperty(key = "player_starting_method") as? String
}
