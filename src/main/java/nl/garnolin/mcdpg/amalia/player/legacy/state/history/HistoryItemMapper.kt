/*
 * Turns a playable media source into a HistoryEntity row for playback history. fromMediaSource
 * picks a helper by the source's concrete type. Each helper sets the key from uniqueIdentifier and
 * chooses which field of that type serves as mediaId. It then passes both to createHistoryItem,
 * which fills the fields every type shares from the source's title, subtitle, poster and the
 * current time. The class holds no state, so one instance can map any number of sources.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.history

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getPoster
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getSubtitle
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getTitle
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource

class HistoryItemMapper {
    /**
     * Turns a null subtitle or poster into an empty string. lastModified is taken from the wall
     * clock at mapping time, so mapping the same source twice gives different timestamps.
     * isPremium stays false unless the caller passes it.
     */
    private fun createHistoryItem(
        key: String,
        mediaId: String,
        src: AmaliaMediaSource,
        isPremium: Boolean = false,
    ) = HistoryEntity(
        key = key,
        mediaId = mediaId,
        sourceType = src.type,
        title = src.getTitle(),
        subtitle = src.getSubtitle().orEmpty(),
        imageUrl = src.getPoster().orEmpty(),
        lastModified = System.currentTimeMillis(),
        isPremium = isPremium,
    )

    private fun fromArticleAudioMediaSource(src: ArticleAudioMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.id, src = src)

    /**
     * A missing URL gives an empty mediaId, not null. The production and URL-ad helpers below do
     * the same with their optional id and ad-tag URL, so several such rows can share an empty
     * mediaId while their keys still differ.
     */
    private fun fromGameAdMediaSource(src: GameAdMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.url.orEmpty(), src = src)

    private fun fromMyChannelsMediaSource(src: MyChannelsMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.mcId, src = src)

    /**
     * Podcasts are the only source type whose premium flag reaches the history row. All other
     * types store false.
     */
    private fun fromMyChannelsPodcastMediaSource(src: MyChannelsPodcastMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.id, src = src, isPremium = src.isPremium())

    private fun fromOmnyMediaSource(src: OmnyMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.clipId, src = src)

    private fun fromProductionMediaSource(src: ProductionMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.productionInfo?.id.orEmpty(), src = src)

    private fun fromRadioMediaSource(src: RadioMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.id, src = src)

    private fun fromUrlAdMediaSource(src: UrlAdMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.adTag?.url.orEmpty(), src = src)

    private fun fromUrlMediaSource(src: UrlMediaSource) =
        createHistoryItem(key = src.uniqueIdentifier, mediaId = src.contentUri, src = src)

    /**
     * Kotlin requires this when expression to be exhaustive, so adding a new source subtype means
     * adding a branch here. Branches are tested from top to bottom. If one listed type extends
     * another, the more specific one must stay above it, or it will be mapped by the general
     * branch.
     */
    fun fromMediaSource(src: AmaliaMediaSource): HistoryEntity =
        when (src) {
            is MyChannelsPodcastMediaSource -> fromMyChannelsPodcastMediaSource(src)
            is ArticleAudioMediaSource -> fromArticleAudioMediaSource(src)
            is OmnyMediaSource -> fromOmnyMediaSource(src)
            is GameAdMediaSource -> fromGameAdMediaSource(src)
            is UrlAdMediaSource -> fromUrlAdMediaSource(src)
            is MyChannelsMediaSource -> fromMyChannelsMediaSource(src)
            is ProductionMediaSource -> fromProductionMediaSource(src)
            is UrlMediaSource -> fromUrlMediaSource(src)
            is RadioMediaSource -> fromRadioMediaSource(src)
        }
}
