/*
 * Extension functions that give callers one way to read metadata from any media source, whatever
 * its concrete type, by switching on that type with `when`. Production and MyChannels sources both
 * carry a ProductionInfo, the MyChannels one inside `extra`. getProductionInfo, getShow,
 * getChannel and getPlaybackOptions reach into that info, and the other getters and the
 * map-building "Body" functions build on them. A null receiver or missing metadata falls through
 * to a default, such as an empty string, null, false or -1, instead of throwing. No state is kept
 * between calls.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.Clickout
import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastShow
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.ProductionInfoMeta
import nl.garnolin.mcdpg.amalia.model.User
import nl.garnolin.mcdpg.amalia.model.subtitles.Subtitles
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.EmbedUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.PlayerUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.ZiggoUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

/**
 * Only the two production-backed types can report a level other than "free". A
 * ProductionMediaSource with a null productionInfo reports "free" here, yet isFreeContent returns
 * false for that same source.
 */
@Suppress("LongMethod", "ReturnCount")
fun AmaliaMediaSource?.getAuthLevel(): String {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.authLevel ?: "free"
        is MyChannelsMediaSource -> extra?.productionInfo?.authLevel ?: "free"
        is RadioMediaSource -> "free"
        is UrlMediaSource -> "free"
        else -> "free"
    }
}

@Suppress("LongMethod", "ReturnCount")
fun AmaliaMediaSource?.getChannel(): ProductionInfoMeta? {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.channel
        is MyChannelsMediaSource -> extra?.productionInfo?.channel
        else -> null
    }
}

/**
 * Returns an empty map when there is no channel. Otherwise a missing title becomes "" and the id
 * is stringified with toString.
 */
fun AmaliaMediaSource?.getChannelBody(): HashMap<String, String?> {
    return HashMap<String, String?>().apply {
        getChannel()?.apply {
            put("title", title ?: "")
            put("id", id.toString())
        }
    }
}

/**
 * Goes through getProductionInfo, so for MyChannels the clickout comes from `extra`.
 */
fun AmaliaMediaSource?.getClickout(): Clickout? {
    return when (this) {
        is ProductionMediaSource -> getProductionInfo()?.clickout
        is MyChannelsMediaSource -> getProductionInfo()?.clickout
        else -> null
    }
}

/**
 * There is no else branch, so the compiler requires these cases to cover every subtype, and adding
 * a subtype forces a new branch here. These are the raw ids the sources were built with;
 * getResolvedContentId prefers ids from loaded metadata.
 */
fun AmaliaMediaSource?.getContentId(): String {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.id ?: ""
        is MyChannelsMediaSource -> mcId
        is MyChannelsPodcastMediaSource -> id
        is OmnyMediaSource -> clipId
        is RadioMediaSource -> id
        is ArticleAudioMediaSource -> id
        is GameAdMediaSource -> ""
        is UrlAdMediaSource -> ""
        is UrlMediaSource -> ""
        // The explicit null case keeps the when exhaustive for the nullable receiver.
        null -> ""
    }
}

/**
 * -1 means the duration is unknown. For example, a MyChannelsMediaSource whose `extra` has not
 * been filled yields null here, so the result is -1.
 */
fun AmaliaMediaSource?.getDuration(): Long {
    val durationMs =
        when (this) {
            is UrlMediaSource -> duration
            is MyChannelsMediaSource -> {
                extra?.productionInfo?.durationMs
            }

            is ProductionMediaSource -> {
                productionInfo?.durationMs
            }

            else -> null
        }
    return durationMs ?: -1L
}

/**
 * Radio is an audio source, but it is excluded from skipping along with all video and null
 * sources. Only on-demand audio gets the 10 000 ms skip.
 */
fun AmaliaMediaSource?.getForwardMs(): Long {
    return if (this is RadioMediaSource || !isAudio()) {
        0
    } else {
        DEFAULT_AUDIO_SKIP_MS
    }
}

fun AmaliaMediaSource?.getMyChannelsPodcastEpisode(): MyChannelsPodcastEpisodeData? {
    return if (this is MyChannelsPodcastMediaSource) {
        extra?.podcastEpisode
    } else {
        null
    }
}

fun AmaliaMediaSource?.getMyChannelsPodcastShow(): MyChannelsPodcastShow? {
    return if (this is MyChannelsPodcastMediaSource) {
        extra?.podcastEpisode?.show
    } else {
        null
    }
}

fun AmaliaMediaSource?.getOmnyClip(): Clip? {
    return if (this is OmnyMediaSource) {
        extra?.clip
    } else {
        null
    }
}

/**
 * Yields "" when there is no production info; isBrandedContent compares against this value.
 */
fun AmaliaMediaSource?.getOrigin(): String {
    return getProductionInfo()
        ?.origin
        .orEmpty()
}

fun AmaliaMediaSource?.getPlaybackOptions(): PlaybackOptions? {
    return getProductionInfo()?.options
}

/**
 * Map keys are lowercase "automute", "autoplay" and "sticky". When there are no playback options,
 * the map is empty rather than filled with defaults.
 */
fun AmaliaMediaSource?.getPlayerOptionsBody(): HashMap<String, Any?> {
    return HashMap<String, Any?>().apply {
        getPlaybackOptions()
            ?.apply {
                put("automute", autoMute)
                put("autoplay", autoPlay)
                put("sticky", sticky)
            }
    }
}

/**
 * The receiver is an AudioAmaliaMediaSource, so this can only be called on audio sources, and only
 * podcast episodes yield a description.
 */
fun AudioAmaliaMediaSource?.getPodcastDescription(): String? {
    return if (this is MyChannelsPodcastMediaSource) {
        extra?.podcastEpisode?.description
    } else {
        null
    }
}

/**
 * Url and Radio are checked before AudioAmaliaMediaSource, so a radio source returns its thumbnail
 * rather than imageUrl.
 */
fun AmaliaMediaSource?.getPoster(): String? {
    return when (this) {
        is ProductionMediaSource -> getProductionInfo()?.image?.buildUrl()
        is MyChannelsMediaSource -> getProductionInfo()?.image?.buildUrl()
        is UrlMediaSource -> thumbnail
        is RadioMediaSource -> thumbnail
        is AudioAmaliaMediaSource -> imageUrl
        else -> null
    }
}

/**
 * This is the single place that decides where ProductionInfo lives for each type. Many getters
 * below depend on it, so a change here affects origin, share URL, options, clickout, poster, title
 * and the video body.
 */
fun AmaliaMediaSource?.getProductionInfo(): ProductionInfo? {
    return when (this) {
        is ProductionMediaSource -> productionInfo
        is MyChannelsMediaSource -> extra?.productionInfo
        is RadioMediaSource -> null
        is UrlMediaSource -> null
        else -> null
    }
}

/**
 * Each case prefers the id from loaded metadata and falls back to the raw id from getContentId.
 * For example, a MyChannelsMediaSource with a null `extra` resolves to mcId. A
 * ProductionMediaSource has no fallback and yields "".
 */
fun AmaliaMediaSource?.getResolvedContentId(): String {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.id ?: ""
        is MyChannelsMediaSource -> extra?.productionInfo?.id ?: mcId
        is MyChannelsPodcastMediaSource -> extra?.podcastEpisode?.id ?: id
        is OmnyMediaSource -> extra?.clip?.id ?: clipId
        is RadioMediaSource -> id
        is ArticleAudioMediaSource -> id
        is GameAdMediaSource -> ""
        is UrlAdMediaSource -> ""
        is UrlMediaSource -> ""
        null -> ""
    }
}

/**
 * Mirrors getForwardMs, so rewind and forward always use the same step.
 */
fun AmaliaMediaSource?.getRewindMs(): Long {
    return if (this is RadioMediaSource || !isAudio()) {
        0
    } else {
        DEFAULT_AUDIO_SKIP_MS
    }
}

fun AmaliaMediaSource?.getShareUrl(): String? {
    return getProductionInfo()
        ?.shareUrl
}

fun AmaliaMediaSource?.getShow(): ProductionInfoMeta? {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.show
        is MyChannelsMediaSource -> extra?.productionInfo?.show
        else -> null
    }
}

/**
 * Same shape as getChannelBody, with "" for a missing title and the id stringified.
 */
fun AmaliaMediaSource?.getShowBody(): HashMap<String, String?> {
    return HashMap<String, String?>().apply {
        getShow()
            ?.apply {
                put("id", id.toString())
                put("title", title ?: "")
            }
    }
}

/**
 * For podcasts, this is the title of the episode's show, not of the episode itself.
 */
fun AmaliaMediaSource?.getSubtitle(): String? {
    return when (this) {
        is ProductionMediaSource -> getShow()?.title
        is MyChannelsMediaSource -> getShow()?.title
        is MyChannelsPodcastMediaSource -> getMyChannelsPodcastShow()?.title
        else -> null
    }
}

fun AmaliaMediaSource?.getSubtitles(): List<Subtitles> {
    return mutableListOf<Subtitles?>()
        .apply {
            // The when only adds at most one element, and the value of the else branch is
            // discarded. After filterNotNull the result is therefore either empty or holds a
            // single Subtitles.
            when (this@getSubtitles) {
                is ProductionMediaSource -> add(productionInfo?.subtitles)
                is MyChannelsMediaSource -> add(extra?.productionInfo?.subtitles)
                else -> null
            }
        }
        .filterNotNull()
}

/**
 * A UrlMediaSource prefers its thumbnailImage; otherwise it wraps the thumbnail string, passing it
 * as both Image arguments. A radio source always builds an Image from its thumbnail.
 */
fun AmaliaMediaSource?.getThumbnail(): Image? {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.image
        is MyChannelsMediaSource -> extra?.productionInfo?.image
        is UrlMediaSource -> thumbnailImage ?: thumbnail?.let { Image(it, it) }
        is RadioMediaSource -> {
            Image(thumbnail, thumbnail)
        }

        else -> null
    }
}

@Suppress("LongMethod", "ReturnCount")
fun AmaliaMediaSource?.getTitle(): String {
    // The audio branch comes first and covers every audio subtype. Any null title, including one
    // for ads and plain URLs, becomes "" through the trailing elvis.
    return when (this) {
        is AudioAmaliaMediaSource -> title
        is ProductionMediaSource -> getProductionInfo()?.title
        is MyChannelsMediaSource -> getProductionInfo()?.title
        is GameAdMediaSource -> null
        is UrlAdMediaSource -> null
        is UrlMediaSource -> null
        null -> null
    } ?: ""
}

fun AmaliaMediaSource?.getUsecase(): PlayerUsecase {
    // For the "ziggo" skin, the caller's use case, or the default embed use case, is wrapped
    // inside a new ZiggoUsecase as clientUsecase. A new ZiggoUsecase is created on each call.
    return if (isZiggoSkin()) {
        val clientUsecase: PlayerUsecase = this?.usecase ?: EmbedUsecase.createDefault()
        ZiggoUsecase().also { it.clientUsecase = clientUsecase }
    } else {
        this?.usecase ?: EmbedUsecase.createDefault()
    }
}

fun AmaliaMediaSource?.getUser(): User? {
    return when (this) {
        is ProductionMediaSource -> user
        is MyChannelsMediaSource -> user
        else -> null
    }
}

/**
 * Unlike the channel and show bodies, title and id are stored as they are, so values may be null.
 */
fun AmaliaMediaSource?.getVideoBody(): HashMap<String, String?> {
    return HashMap<String, String?>().apply {
        getProductionInfo()
            ?.apply {
                put("title", title)
                put("id", id)
            }
    }
}

/**
 * Every AdMediaSource reports ads enabled. Production-backed types follow their info and default
 * to false.
 */
fun AmaliaMediaSource?.isAdsEnabled(): Boolean {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.adsEnabled ?: false
        is MyChannelsMediaSource -> extra?.productionInfo?.adsEnabled ?: false
        is AdMediaSource -> true
        is UrlMediaSource -> false
        is OmnyMediaSource -> false
        is RadioMediaSource -> false
        else -> false
    }
}

/**
 * Only the two production-backed types report true, and they do so even when their production info
 * is missing.
 */
fun AmaliaMediaSource?.isAnalyticsEnabled(): Boolean {
    return when (this) {
        is ProductionMediaSource -> {
            true
        }

        is MyChannelsMediaSource -> {
            true
        }

        else -> false
    }
}

fun AmaliaMediaSource?.isAudio(): Boolean {
    return this is AudioAmaliaMediaSource
}

/**
 * Requires an exact "authenticated" level; a missing level is false.
 */
fun AmaliaMediaSource?.isAuthContent(): Boolean {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.authLevel == "authenticated"
        is MyChannelsMediaSource -> extra?.productionInfo?.authLevel == "authenticated"
        is RadioMediaSource -> false
        is UrlMediaSource -> false
        else -> false
    }
}

fun AmaliaMediaSource?.isBrandedContent(): Boolean {
    return getOrigin() == "origin_branded_content"
}

/**
 * Types without production info count as free. Production-backed types need an explicit "free"
 * level, so missing info gives false.
 */
fun AmaliaMediaSource?.isFreeContent(): Boolean {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.authLevel == "free"
        is MyChannelsMediaSource -> extra?.productionInfo?.authLevel == "free"
        is RadioMediaSource -> true
        is UrlMediaSource -> true
        else -> true
    }
}

/**
 * Radio is always live. A UrlMediaSource reports its own flag.
 */
fun AmaliaMediaSource?.isLive(): Boolean {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.live ?: false
        is MyChannelsMediaSource -> extra?.productionInfo?.live ?: false
        is RadioMediaSource -> true
        is UrlMediaSource -> isLive
        else -> false
    }
}

/**
 * The receiver is non-null and the when has no else, so these four cases are every audio subtype.
 * Only podcast episodes can be premium.
 */
@Suppress("LongMethod", "ReturnCount")
fun AudioAmaliaMediaSource.isPremiumContent(): Boolean {
    return when (this) {
        is MyChannelsPodcastMediaSource -> isPremium()
        is ArticleAudioMediaSource -> false
        is OmnyMediaSource -> false
        is RadioMediaSource -> false
    }
}

/**
 * Requires an exact "subscribed" level; a missing level is false.
 */
fun AmaliaMediaSource?.isSubscribedContent(): Boolean {
    return when (this) {
        is ProductionMediaSource -> productionInfo?.authLevel == "subscribed"
        is MyChannelsMediaSource -> extra?.productionInfo?.authLevel == "subscribed"
        is RadioMediaSource -> false
        is UrlMediaSource -> false
        else -> false
    }
}

fun AmaliaMediaSource?.isVideo(): Boolean {
    return this is VideoAmaliaMediaSource
}

/**
 * Only production-backed sources can select the "ziggo" skin, which getUsecase uses to choose the
 * Ziggo use case.
 */
fun AmaliaMediaSource?.isZiggoSkin(): Boolean {
    return when (this) {
        is MyChannelsMediaSource -> extra?.productionInfo?.playerSkin == "ziggo"
        is ProductionMediaSource -> productionInfo?.playerSkin == "ziggo"
        is RadioMediaSource -> false
        is UrlMediaSource -> false
        else -> false
    }
}

private const val DEFAULT_AUDIO_SKIP_MS = 10_000L // 10 seconds
