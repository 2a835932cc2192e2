/*
 * Turns an error into a long toast whose text comes from the string provider. It only creates the
 * toast, and the caller must show it.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import android.content.Context
import android.widget.Toast
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException

internal class PodcastAuthGateToastFactory(private val context: Context, private val stringProvider: StringProvider) {

    private fun createToast(stringKey: StringKey): Toast =
        Toast.makeText(context, stringProvider.getString(stringKey), Toast.LENGTH_LONG)

    fun createFrom(e: Throwable): Toast {
        // Only AmaliaAudioNetworkException and its subclasses get the short network message. Any
        // other throwable, such as an IllegalStateException, falls back to the generic error.
        val stringKey = when (e) {
            is AmaliaAudioNetworkException -> StringKey.Common.Error.NetworkShort
            else -> StringKey.Common.Error.Generic
        }
        return createToast(stringKey)
    }
}
