/*
 * Builds a radio stream URI by appending consent, player, listener and timestamp query parameters
 * to the source's stream address.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem

import android.net.Uri
import consent.ConsentStringProvider
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource

internal class RadioMediaSourceMapper(private val deviceIdProvider: AmaliaDeviceIdProvider) {

    private object Key {
        const val KEY_USER_GDPR = "aw_0_req.gdpr"
        const val KEY_USER_CONSENT = "aw_0_req.userConsentV2"
        const val KEY_PLAYER_ID = "aw_0_1st.playerid"
        const val KEY_LISTENER_ID = "listenerId"
        const val KEY_SKEY = "aw_0_1st.skey"

        const val VALUE_PLAYER_ID = "amalia_player_android"
    }

    fun getUri(mediaSource: RadioMediaSource): Uri =
        buildStreamUri(Uri.parse(mediaSource.stream))

    /**
     * appendQueryParameter adds rather than replaces, so a key already present in the stream URL
     * appears twice.
     */
    private fun buildStreamUri(uri: Uri): Uri =
        uri.buildUpon().apply {
            // The consent string is only attached when a provider is registered and yields a value
            ConsentStringProvider.stringProvider?.invoke()?.let { isUserConsentGiven ->
                appendQueryParameter(Key.KEY_USER_GDPR, true.toString())
                // The GDPR flag is always "true" when it is sent; the consent string itself goes
                // under the consent key.
                appendQueryParameter(Key.KEY_USER_CONSENT, isUserConsentGiven)
            }
            appendQueryParameter(Key.KEY_PLAYER_ID, Key.VALUE_PLAYER_ID)
            appendQueryParameter(Key.KEY_LISTENER_ID, deviceIdProvider.getDeviceId())
            // Whole seconds since the epoch, recomputed on each call, so two calls can give
            // different URIs.
            appendQueryParameter(Key.KEY_SKEY, getTimeInSeconds().toString())
        }.build()

    /**
     * Integer division truncates: for example, 12,999 ms gives 12.
     */
    private fun getTimeInSeconds() = System.currentTimeMillis() / MILLIS_IN_SECOND

    private companion object {
        const val MILLIS_IN_SECOND = 1000L
    }
}
