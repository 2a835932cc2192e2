package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import java.util.HashMap
import kotlinx.serialization.Serializable

/**
 * Configuration of available controls and features.
 *
 * @param fullscreenEnabled enables ability to go to fullscreen
 * @param playPauseEnabled enables play/pause button
 * @param backgroundPlayback enables ability to play audio in background
 * @param recommendationsEnabled enables ability to show recommendations
 * */
@Serializable
@Keep
data class ControlOptions(
    val fullscreenEnabled: Boolean = true,
    val playPauseEnabled: Boolean = true,
    val backgroundPlayback: Boolean = false,
    val recommendationsEnabled: Boolean = true,
    val showPlaybackRate: Boolean = false,
    val navigation: Boolean = true,
    val primaryUi: Boolean = true,
) : java.io.Serializable, Emittable {
    /**
     * Create a map of objects: Easy for serialization to a hashmap.
     *
     * @return mapped object
     */
    override fun toMap(): HashMap<String, Any?> {
        // Keys are written by hand and not taken from the property names, so renaming a property
        // leaves its key unchanged. Every call builds a new map that always holds all four flags.
        return hashMapOf(
            "fullscreenEnabled" to fullscreenEnabled,
            "playPauseEnabled" to playPauseEnabled,
            "backgroundPlayback" to backgroundPlayback,
            "recommendationEnabled" to recommendationsEnabled
        )
    }
}
