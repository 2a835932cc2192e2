package nl.garnolin.mcdpg.amalia.video.modern.data.intent

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions

/**
 * Common base for every way a video can be requested. Each subclass passes one of its own fields
 * up as key: the URL, the production id or the ad tag URL, and for ProductionIntent the id of the
 * given production. Since ProductionIdIntent and EmbedIntent both use the bare production id, two
 * intents of different kinds for the same production share a key, and an empty id or URL gives an
 * empty key. Equality still comes from each data class's own fields, so equal keys do not make
 * intents equal.
 */
sealed class AmaliaVideoIntent(val key: String) {
    /**
     * Represents an intent to play content based on a direct video URL.
     *
     * @property url The URL of the video content.
     * @property playbackOptions Options for configuring video playback.
     */
    data class UrlIntent(
        val url: String,
        val playbackOptions: MCDPGVideoPlaybackOptions,
    ) : AmaliaVideoIntent(key = url)

    /**
     * Represents an intent to play content referencing a production by its identifier.
     *
     * @property productionId Unique identifier for the video production.
     * @property playbackOptions Options for configuring video playback.
     */
    data class ProductionIdIntent(
        val productionId: String,
        val playbackOptions: MCDPGVideoPlaybackOptions,
        val trackingParameters: AmaliaVideoTrackingParameters,
    ) : AmaliaVideoIntent(key = productionId)

    /**
     * Represents an intent to play content based on an embed code.
     *
     * @property productionId Unique identifier for the video production.
     * @property playbackOptions Options for configuring video playback.
     */
    data class EmbedIntent(
        val productionId: String,
        val playbackOptions: MCDPGVideoPlaybackOptions,
    ) : AmaliaVideoIntent(key = productionId)

    /**
     * Represents an intent to play content based directly on an ad tag URL.
     *
     * @property adTagUrl The ad tag URL.
     * @property playbackOptions Options for configuring video playback.
     */
    data class AdTagUrlIntent(
        val adTagUrl: String,
        val playbackOptions: MCDPGVideoPlaybackOptions,
    ) : AmaliaVideoIntent(key = adTagUrl)

    /**
     * Represents an intent to play content based on a complete [production] instance.
     *
     * @property production The [AmaliaVideoProduction] instance.
     * @property playbackOptions Options for configuring video playback.
     */
    data class ProductionIntent(
        val production: AmaliaVideoProduction,
        val playbackOptions: MCDPGVideoPlaybackOptions,
        val trackingParameters: AmaliaVideoTrackingParameters,
    ) : AmaliaVideoIntent(key = production.id)
}
