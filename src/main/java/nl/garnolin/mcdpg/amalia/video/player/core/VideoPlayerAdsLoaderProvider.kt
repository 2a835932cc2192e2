/*
 * Media3 ads loader provider that returns the same loader for every ads configuration.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ads.AdsLoader

class VideoPlayerAdsLoaderProvider(private val adsLoader: AdsLoader) :
    AdsLoader.Provider {
    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration) = adsLoader
}
