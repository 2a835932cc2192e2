/*
 * Converts between the legacy media-source model and the modern video intents and audio playables,
 * in both directions. Video conversions go through toMediaIntent and
 * toMediaSource(VideoMediaIntent). Both share one private Cache of source–intent pairs, so a
 * source converted to an intent and back, or the reverse, returns the paired object instead of a
 * new one. Radio sources become audio playables through toPlayable, and audio playables become
 * article, podcast or radio sources by type; these paths, and the generic playable dispatch, skip
 * the cache. Fields the target cannot hold are dropped, and missing optional text usually becomes
 * an empty string.
 */
package nl.garnolin.mcdpg.amalia.player.compat.mapper

import java.util.UUID
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.VideoMediaIntent
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.StreamPicker
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getDuration
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isFreeContent
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isPremiumContent
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getShareUrl
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getSubtitle
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MediaSourceExtra
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable

internal class CompatMediaMapper() {

    /**
     * Shared by both video conversion directions; entries are only appended and never removed, so
     * it grows for the mapper's lifetime.
     */
    private val cache = Cache()

    /**
     * Builds the URL variant of a video intent; the audioUrl argument becomes the intent's
     * streamUrl, and tracking parameters are always null on intents built here.
     */
    private fun createUrlIntent(
        id: String,
        audioUrl: String,
        type: PlaybackType.Video,
        imageUrl: String?,
        title: String?,
        subtitle: String?,
        description: String?,
        isPremium: Boolean,
        isLive: Boolean,
        shareUrl: String?,
        publicationTimestamp: Long?,
        duration: Long?
    ) = VideoMediaIntent.Url(
        id = id,
        streamUrl = audioUrl,
        imageUrl = imageUrl,
        title = title,
        description = description,
        subtitle = subtitle,
        isPremium = isPremium,
        isLive = isLive,
        type = type,
        shareUrl = shareUrl,
        publicationTimestamp = publicationTimestamp,
        trackingParameters = null,
        duration = duration
    )

    /**
     * One-to-one mapping. Because the when is an expression, a new enum constant stops compilation
     * here until it is mapped, and the inverse below must be kept in step.
     */
    private fun MyChannelsMediaSource.EmbedType.toMediaIntentEmbedType() = when (this) {
        MyChannelsMediaSource.EmbedType.Video -> VideoMediaIntent.MyChannelsVideo.EmbedType.Video
        MyChannelsMediaSource.EmbedType.FoxSportsVideo -> VideoMediaIntent.MyChannelsVideo.EmbedType.FoxSportsVideo
    }

    /**
     * Inverse of toMediaIntentEmbedType, used when a MyChannels source is rebuilt from an intent.
     */
    private fun VideoMediaIntent.MyChannelsVideo.EmbedType.toMediaSourceEmbedType() = when (this) {
        VideoMediaIntent.MyChannelsVideo.EmbedType.Video -> MyChannelsMediaSource.EmbedType.Video
        VideoMediaIntent.MyChannelsVideo.EmbedType.FoxSportsVideo -> MyChannelsMediaSource.EmbedType.FoxSportsVideo
    }

    /**
     * Checks the cache first, so a source seen before, or one created by toMediaSource from an
     * intent, yields the stored intent. The lookup uses ==, so the source type's equality decides
     * what counts as seen.
     */
    fun toMediaIntent(mediaSource: VideoAmaliaMediaSource): VideoMediaIntent {
        cache.get(mediaSource)?.let {
            return it
        }

        val mediaIntent = when (mediaSource) {
            is UrlAdMediaSource -> {
                // An ad without a tag still produces an intent, with an empty stream URL.
                val url = mediaSource.adTag?.url ?: ""
                val type = PlaybackType.Video
                createUrlIntent(
                    mediaSource.uniqueIdentifier,
                    url,
                    type,
                    imageUrl = null,
                    title = null,
                    subtitle = null,
                    description = null,
                    isPremium = false,
                    isLive = mediaSource.isLive(),
                    shareUrl = mediaSource.getShareUrl(),
                    publicationTimestamp = null,
                    duration = mediaSource.getDuration(),
                )
            }

            is ProductionMediaSource -> {
                val type = PlaybackType.Video
                // Built up front so both early returns below can use it. It has the same id, live
                // flag, share URL and duration, but an empty stream URL and no metadata.
                val fallbackIntent = createUrlIntent(
                    mediaSource.uniqueIdentifier,
                    audioUrl = "",
                    type = type,
                    imageUrl = null,
                    title = null,
                    subtitle = null,
                    description = null,
                    isPremium = false,
                    isLive = mediaSource.isLive(),
                    shareUrl = mediaSource.getShareUrl(),
                    publicationTimestamp = null,
                    duration = mediaSource.getDuration()
                )

                // The fallback is returned without being cached
                val productionInfo = mediaSource.productionInfo ?: return fallbackIntent
                // StreamPicker chooses among the production's streams; with no pick nothing is
                // playable. Returning here exits toMediaIntent before cache.set, so a later call
                // with the same source runs the whole conversion again.
                val playableStream = StreamPicker(productionInfo.streams).pick() ?: return fallbackIntent

                // Premium is the negation of isFreeContent, so a source not marked free counts as
                // premium; no description or publication time is carried over.
                createUrlIntent(
                    mediaSource.uniqueIdentifier,
                    playableStream.url,
                    type,
                    mediaSource.productionInfo?.image?.buildUrl(),
                    productionInfo.title,
                    mediaSource.getSubtitle(),
                    null,
                    isPremium = !mediaSource.isFreeContent(),
                    isLive = mediaSource.isLive(),
                    shareUrl = mediaSource.getShareUrl(),
                    publicationTimestamp = null,
                    duration = mediaSource.getDuration()
                )
            }

            is GameAdMediaSource -> {
                // Game ads play their own url directly and, like URL ads, carry no metadata and
                // are never premium.
                createUrlIntent(
                    mediaSource.uniqueIdentifier,
                    audioUrl = mediaSource.url,
                    type = PlaybackType.Video,
                    imageUrl = null,
                    title = null,
                    subtitle = null,
                    description = null,
                    isPremium = false,
                    isLive = mediaSource.isLive(),
                    shareUrl = mediaSource.getShareUrl(),
                    publicationTimestamp = null,
                    duration = mediaSource.getDuration(),
                )
            }

            is UrlMediaSource -> {
                // Plain URL sources keep their thumbnail and subtitle. isLive is read from the
                // property here rather than from the isLive() extension the other branches call.
                createUrlIntent(
                    mediaSource.uniqueIdentifier,
                    audioUrl = mediaSource.contentUri,
                    type = PlaybackType.Video,
                    imageUrl = mediaSource.thumbnail,
                    title = null,
                    subtitle = mediaSource.getSubtitle(),
                    description = null,
                    isPremium = !mediaSource.isFreeContent(),
                    isLive = mediaSource.isLive,
                    shareUrl = mediaSource.getShareUrl(),
                    publicationTimestamp = null,
                    duration = mediaSource.getDuration(),
                )
            }

            is MyChannelsMediaSource -> VideoMediaIntent.MyChannelsVideo(
                embedType = mediaSource.embedType.toMediaIntentEmbedType(),
                mcId = mediaSource.mcId,
                controlOptions = mediaSource.controlOptions,
                playbackOptions = mediaSource.playbackOptions,
                trackingParameters = null,
            )
        }

        // Records the pair so later calls in either direction return these same objects; every
        // branch reaches this except the production fallbacks.
        cache.set(mediaSource, mediaIntent)

        return mediaIntent
    }

    /**
     * The smart cast in each branch selects the audio or video overload below; any other playable
     * type throws IllegalStateException.
     */
    fun toMediaSource(playable: AmaliaPlayable): AmaliaMediaSource = when (playable) {
        is AmaliaAudioPlayable -> toMediaSource(playable)
        is AmaliaVideoPlayable -> toMediaSource(playable)
        else -> error("Unsupported playable type")
    }

    fun toPlayable(mediaSource: RadioMediaSource): AmaliaAudioPlayable {
        val title = mediaSource.title
        // Share info exists only when the source has a share URL; a missing title then becomes an
        // empty share title.
        val shareInfo = mediaSource.getShareUrl()?.let { ShareInfo(url = it, title = title ?: "") }
        // Radio is always live, with zero duration and publication time. Each call creates a new
        // random tracking id, so two calls for the same source give playables with different
        // tracking parameters.
        return AmaliaAudioPlayable(
            mediaId = mediaSource.uniqueIdentifier,
            type = PlaybackType.Audio.Radio,
            publicationTimestamp = 0,
            url = mediaSource.stream,
            imageUrl = mediaSource.imageUrl,
            title = title,
            subtitle = mediaSource.subtitle,
            isPremium = mediaSource.isPremiumContent(),
            isLive = true,
            duration = 0,
            shareInfo = shareInfo,
            descriptionHtml = null,
            trackingParameters = AmaliaAudioTrackingParameters(UUID.randomUUID().toString(), AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay, MCDPGAudioPlayerPlaybackMode.Unknown),
        )
    }

    /**
     * Only the stream URL survives and every other playable field is dropped; the result is a
     * fresh UrlMediaSource that is not cached.
     */
    fun toMediaSource(playable: AmaliaVideoPlayable): VideoAmaliaMediaSource = UrlMediaSource().apply {
        contentUri = playable.url
    }

    /**
     * Picks the legacy source class from the playable's audio type; a null title, image or share
     * URL becomes an empty string where the target needs text.
     */
    fun toMediaSource(playable: AmaliaAudioPlayable): AudioAmaliaMediaSource = when (playable.type) {
        PlaybackType.Audio.Article -> {
            // The media id serves as both key and id.
            ArticleAudioMediaSource(
                key = playable.mediaId,
                id = playable.mediaId,
                title = playable.title ?: "",
                imageUrl = playable.imageUrl ?: "",
                shareUrl = playable.shareInfo?.url ?: "",
                audioUrl = playable.url,
            )
        }

        PlaybackType.Audio.Podcast -> {
            // Episode details go into the extra block rather than constructor arguments; the image
            // is wrapped only when an image URL exists, otherwise it stays null.
            MyChannelsPodcastMediaSource(id = playable.mediaId).apply {
                this.extra = MediaSourceExtra(
                    podcastEpisode = MyChannelsPodcastEpisodeData(
                        audioUrl = playable.url,
                        id = playable.mediaId,
                        durationMs = playable.duration,
                        image = playable.imageUrl?.let {
                            Image(
                                trimedUrl = it
                            )
                        },
                        title = playable.title ?: "",
                        publicationTimeStampMs = playable.publicationTimestamp,
                    )
                )
            }
        }

        PlaybackType.Audio.Radio -> {
            // The image URL becomes the thumbnail and the title becomes the name; premium flag,
            // subtitle and share info are not carried over.
            RadioMediaSource(
                id = playable.mediaId,
                stream = playable.url,
                thumbnail = playable.imageUrl ?: "",
                name = playable.title ?: ""
            )
        }
    }

    /**
     * Mirror of toMediaIntent: a cached intent returns its paired source, so an intent produced by
     * toMediaIntent maps back to the very source it came from, not a rebuilt copy.
     */
    fun toMediaSource(mediaIntent: VideoMediaIntent): VideoAmaliaMediaSource {
        cache.get(mediaIntent)?.let {
            return it
        }

        val mediaSource = when (mediaIntent) {
            is VideoMediaIntent.MyChannelsVideo -> {
                // Only id, embed type and playback options are copied; control options and
                // tracking parameters from the intent are not.
                MyChannelsMediaSource(
                    mcId = mediaIntent.mcId,
                    embedType = mediaIntent.embedType.toMediaSourceEmbedType(),
                ).apply {
                    playbackOptions = mediaIntent.playbackOptions
                }
            }

            is VideoMediaIntent.Url -> UrlMediaSource().apply {
                // Only the stream URL is kept; title, image, share URL and the other intent
                // metadata are not restored.
                contentUri = mediaIntent.streamUrl
            }
        }

        // Stored as a source–intent pair, so a later toMediaIntent on this new source returns the
        // original intent.
        cache.set(mediaSource, mediaIntent)

        return mediaSource
    }

    /**
     * Two-way lookup over a plain list of pairs. Each get scans the list in order and returns the
     * first match, so the cost grows with every recorded conversion and an earlier pair hides any
     * later equal one.
     */
    private class Cache {
        private val conversions = mutableListOf<Conversion>()

        private fun getConversion(mediaSource: VideoAmaliaMediaSource): Conversion? = conversions.firstOrNull {
            it.mediaSource == mediaSource
        }

        fun get(mediaSource: VideoAmaliaMediaSource): VideoMediaIntent? = getConversion(mediaSource)?.mediaIntent

        fun set(mediaSource: VideoAmaliaMediaSource, mediaIntent: VideoMediaIntent) {
            conversions += Conversion(mediaSource, mediaIntent)
        }

        private fun getConversion(mediaIntent: VideoMediaIntent): Conversion? = conversions.firstOrNull {
            it.mediaIntent == mediaIntent
        }

        fun get(mediaSource: VideoMediaIntent): VideoAmaliaMediaSource? = getConversion(mediaSource)?.mediaSource

        /**
         * One recorded conversion. As a data class its equality covers both sides, but lookups
         * compare only one side at a time.
         */
        private data class Conversion(
            val mediaSource: VideoAmaliaMediaSource,
            val mediaIntent: VideoMediaIntent,
        )
    }
}
