/*
 * Fills a shared ad tag property map for a video played in a destination overlay, and keeps a play
 * counter in it. onInit writes the segment, user, playback-mode and counter entries.
 * onVideoFirstFrameDisplayed raises the counter, and its observer pushes each new value into the
 * map. onCleared removes only the mode and counter keys.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.ads

import properties.AdTagProperties
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties
import kotlin.properties.Delegates

class VideoDestinationOverlayAdPropertiesProvider(
    private val adTagProperties: AdTagProperties,
    private val adProperties: MCDPGAdTrackingProperties
) {

    // Every change of the count is written straight to the ad tag properties
    private var subsequentPlayCount: Int by Delegates.observable(initialValue = 0) { _, _, newValue ->
        adTagProperties["subsequentPlay"] = newValue
    }

    fun onInit() {
        // Each segment key is written only when its value is non-null, so a null leaves any
        // earlier entry untouched.
        adProperties.cxsenseSeg?.let { adTagProperties[KEY_CXSENSE_SEG] = it }
        adProperties.cxsenseSegM?.let { adTagProperties[KEY_CXSENSE_SEG_M] = it }

        val userMap = adProperties.toUserMap()
        // The user entry is skipped when both ids are null; with only advertisingId set it holds
        // one entry.
        if (userMap.isNotEmpty()) adTagProperties[KEY_USER] = userMap

        adTagProperties[KEY_PLAYER_PLAYBACK_MODE] = VALUE_DESTINATION_OVERLAY

        // The observer fires only on later changes, so the starting 0 must be written here
        // directly.
        adTagProperties[KEY_SUBSEQUENT_PLAY] = subsequentPlayCount
    }

    /**
     * Convert [MCDPGAdTrackingProperties] to [KEY_USER]
     */
    private fun MCDPGAdTrackingProperties.toUserMap() = mutableMapOf<String, String>().apply {
        this@toUserMap.advertisingId?.let { this[KEY_ADVERTISING_ID] = it }
        this@toUserMap.dmpId?.let { this[KEY_DMP_ID] = it }
    }.toMap()

    fun onVideoFirstFrameDisplayed() {
        // Each first frame adds one, so after two plays the map holds 2.
        subsequentPlayCount++
    }

    fun onCleared() {
        // The segment and user entries stay in the map after clearing.
        adTagProperties.remove(KEY_PLAYER_PLAYBACK_MODE)
        adTagProperties.remove(KEY_SUBSEQUENT_PLAY)
    }

    companion object {
        private const val KEY_ADVERTISING_ID = "advertisingId"
        private const val KEY_CXSENSE_SEG = "cxsenseSeg"
        private const val KEY_CXSENSE_SEG_M = "cxsenseSegM"
        private const val KEY_DMP_ID = "dmpId"
        private const val KEY_PLAYER_PLAYBACK_MODE = "playerPlaybackMode"
        private const val KEY_SUBSEQUENT_PLAY = "subsequentPlay"
        private const val KEY_USER = "user"
        private const val VALUE_DESTINATION_OVERLAY = "destination-overlay"
    }
}
