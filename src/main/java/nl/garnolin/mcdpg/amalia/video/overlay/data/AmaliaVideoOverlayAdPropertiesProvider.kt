/*
 * Writes overlay ad targeting values into a shared AdTagProperties store over a player's
 * lifecycle. onInit copies the segment and user identifiers and seeds the play counter,
 * onSourceBound tags the given player as a native overlay, each first displayed frame bumps the
 * counter, and onCleared drops the counter key.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import properties.AdTagProperties
import kotlin.properties.Delegates

internal class AmaliaVideoOverlayAdPropertiesProvider(
    private val adTagProperties: AdTagProperties,
    private val adProperties: MCDPGAmaliaVideoOverlayAdProperties,
) {
    /**
     * Every assignment, increments included, is mirrored into the store; the observer does not
     * fire for the initial 0, so onInit writes that value itself.
     */
    private var subsequentPlayCount: Int by Delegates.observable (0) { _, _, newValue ->
        adTagProperties[KEY_SUBSEQUENT_PLAY] = newValue
    }

    companion object {
        private const val KEY_PLAYER_PLAYBACK_MODE = "playerPlaybackMode"
        private const val KEY_SUBSEQUENT_PLAY = "subsequentPlay"

        private const val KEY_CXSENSE_SEG = "cxsenseSeg"
        private const val KEY_CXSENSE_SEG_M = "cxsenseSegM"
        private const val KEY_USER = "user"
        private const val KEY_ADVERTISING_ID = "advertisingId"
        private const val KEY_DMP_ID = "dmpId"

        private const val VALUE_NATIVE_OVERLAY = "native-overlay"
    }

    /**
     * Only non-null identifiers get an entry, so the map can be empty.
     */
    private fun MCDPGAmaliaVideoOverlayAdProperties.toUserMap(): Map<String, String> {
        val userProperties = mutableMapOf<String, String>()
        advertisingId?.let { userProperties[KEY_ADVERTISING_ID] = it }
        dmpId?.let { userProperties[KEY_DMP_ID] = it }

        return userProperties.toMap()
    }

    fun onInit() {
        adProperties.cxsenseSeg?.let { adTagProperties[KEY_CXSENSE_SEG] = it }
        adProperties.cxsenseSegM?.let { adTagProperties[KEY_CXSENSE_SEG_M] = it }

        val userMap = adProperties.toUserMap()
        // The user key is left absent when neither advertising ID nor DMP ID is set.
        if (userMap.isNotEmpty()) {
            adTagProperties[KEY_USER] = userMap
        }
        adTagProperties[KEY_SUBSEQUENT_PLAY] = subsequentPlayCount
    }

    fun onSourceBound(playerKey: String) {
        adTagProperties.putForPlayer(
            playerKey,
            KEY_PLAYER_PLAYBACK_MODE,
            VALUE_NATIVE_OVERLAY
        )
    }

    fun onVideoFirstFrameDisplayed() {
        subsequentPlayCount += 1
    }

    fun onCleared() {
        adTagProperties.remove(KEY_SUBSEQUENT_PLAY)
    }
}
