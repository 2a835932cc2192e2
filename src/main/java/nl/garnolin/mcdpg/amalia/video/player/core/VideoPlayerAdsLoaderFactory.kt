/*
 * Builds IMA ads loaders for one Android context. Each loader gets the caller's event and error
 * listeners. Its IMA SDK settings combine the SDK language with the ad max-redirect count, and the
 * VAST load timeout comes from the ad settings.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import android.content.Context

import androidx.media3.exoplayer.ima.ImaAdsLoader

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.video.player.ad.AdSettingsProvider

internal class VideoPlayerAdsLoaderFactory(
    private val context: Context,
    private val sdkFactory: ImaSdkFactory,
    private val sdkSettings: AmaliaSdkSettings,
    adSettingsProvider: AdSettingsProvider
) {

    /**
     * Read once at construction; later changes to the provider are not seen by this factory.
     */
    private val adSettings = adSettingsProvider.adSettings

    /**
     * Each loader gets a new settings object.
     */
    private fun createSdkSettings() = sdkFactory.createImaSdkSettings().apply {
        language = sdkSettings.language
        maxRedirects = adSettings.maxRedirects
    }

    fun create(
        eventListener: AdEvent.AdEventListener,
        errorListener: AdErrorEvent.AdErrorListener
    ) = ImaAdsLoader.Builder(context)
        .setAdEventListener(eventListener)
        .setAdErrorListener(errorListener)
        .setVastLoadTimeoutMs(adSettings.loadVideoTimeout.toInt())
        .setImaSdkSettings(createSdkSettings())
        .build()
}
