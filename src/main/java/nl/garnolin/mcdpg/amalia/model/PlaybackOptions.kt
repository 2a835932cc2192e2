/*
 * Holds the options for one media source as nullable flags and a brand, and emits them to
 * listeners through toMap.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * How a media source starts and behaves. Each option is nullable: null means "not set" (written
 * as U in the TufTuf code), so the player's own default applies.
 *
 * @property autoPlay start playing as soon as the source is ready
 * @property autoMute start muted
 * @property singlePlay play only this source, without continuing to a next one
 * @property sticky keep the player in view while the page scrolls
 * @property persistentPosition resume from, and save to, the stored playback position
 * @property initiallyFullscreen open the player in fullscreen
 * @property brand the brand suffix of the TufTuf code
 */
@Keep
@Serializable
data class PlaybackOptions(
    val autoPlay: Boolean? = null,
    val autoMute: Boolean? = null,
    val singlePlay: Boolean? = null,
    val sticky: Boolean? = null,
    val persistentPosition: Boolean? = null,
    val initiallyFullscreen: Boolean? = null,
    val brand: String? = null,
    val showSkipButtons: Boolean? = null,
    val jumpToNextAtEnd: Boolean? = null,
    val showStartOffsetInSeconds: Boolean? = null,
) : java.io.Serializable, Emittable {

    /**
     * Builds a new HashMap on each call, so a listener may change the map without touching these
     * options.
     */
    override fun toMap(): HashMap<String, Any?> {
        // Each key is the property name, and an option that is not set goes in as a null value
        // rather than being left out, so a listener can tell an unset option apart from false.
        return hashMapOf(
            "autoPlay" to autoPlay,
            "autoMute" to autoMute,
            "singlePlay" to singlePlay,
            "sticky" to sticky,
            "persistentPosition" to persistentPosition,
            "initiallyFullscreen" to initiallyFullscreen,
            "brand" to brand,
        )
    }
}
