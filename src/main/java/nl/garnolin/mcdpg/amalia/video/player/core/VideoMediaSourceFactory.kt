/*
 * Media3 media source factory that sends playables by content kind. Ad playables become an
 * AdsMediaSource, driven by the single shared ads loader, around a placeholder content source.
 * Normal videos go to a DefaultMediaSourceFactory that already carries the same loader and ad view
 * provider. DRM and load-error settings are passed through to that default factory. Every
 * MediaItem must carry a playable, or createMediaSource throws.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import androidx.annotation.OptIn
import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

import nl.garnolin.mcdpg.amalia.video.player.ext.adsConfiguration
import nl.garnolin.mcdpg.amalia.video.player.ext.playable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayableContent

class VideoMediaSourceFactory(
    private val adsLoaderProvider: VideoPlayerAdsLoaderProvider,
    private val adViewProvider: AdViewProvider,
    private val dataSourceFactory: DataSource.Factory
) : MediaSource.Factory {

    /**
     * The ad components are wired in here too, so normal videos whose items carry ad configuration
     * can still get ads through the default path.
     */
    private val defaultMediaSourceFactory =
        DefaultMediaSourceFactory(dataSourceFactory)
            .setLocalAdInsertionComponents(adsLoaderProvider, adViewProvider)

    override fun getSupportedTypes() = defaultMediaSourceFactory.supportedTypes

    @OptIn(UnstableApi::class)
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider) =
        defaultMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)

    @OptIn(UnstableApi::class)
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) =
        defaultMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)

    /**
     * Throws IllegalArgumentException when the playable has no ads configuration.
     */
    private fun createAdMediaSource(playable: AmaliaVideoPlayable): MediaSource {
        val adsConfiguration = playable.adsConfiguration
            ?: throw IllegalArgumentException("Unable to create ad media source, missing ad tag url")
        // With no explicit ads id, the tag URI serves as the id, so items sharing a tag and
        // lacking an id get the same ads id.
        val adsId = adsConfiguration.adsId ?: adsConfiguration.adTagUri
        val adTagDataSpec = DataSpec(adsConfiguration.adTagUri)
        // The provider ignores the configuration and always returns its one loader.
        val adsLoader = adsLoaderProvider.getAdsLoader(adsConfiguration)

        // Ad media source expects some content media source to be set, an empty one is used
        val emptyMediaSource = ClippingMediaSource(
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri("about:blank")
            ), 0, 1
        )

        // The default factory is passed in so the ad media itself is built with the same data
        // sources.
        return AdsMediaSource(
            emptyMediaSource,
            adTagDataSpec,
            adsId,
            defaultMediaSourceFactory,
            adsLoader,
            adViewProvider
        )
    }

    /**
     * The when covers only Ad and Video. A playable with neither type of content is a compile-time
     * error if the content type is sealed.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val playable = mediaItem.playable
            ?: throw IllegalArgumentException("MediaItem must contain a playable.")
        return when (playable.playableContent) {
            is AmaliaVideoPlayableContent.Ad -> createAdMediaSource(playable)
            is AmaliaVideoPlayableContent.Video -> {
                // use default media source factory for anything that is a 'normal' video
                defaultMediaSourceFactory.createMediaSource(mediaItem)
            }
        }
    }
}
