package nl.garnolin.mcdpg.amalia.audio.article.data

import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.article.data.network.model.ArticleAudioDto
import nl.garnolin.mcdpg.amalia.audio.article.domain.model.ArticleAudioItem
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters

class ArticleAudioMapper {
    /**
     * Returns null when the clip or its audio URL is missing, because nothing can be played
     * without them; the repository turns that null into a failure.
     */
    fun toDomain(dto: ArticleAudioDto): ArticleAudioItem? {
        val clip = dto.clip ?: return null
        val audioUrl = clip.audioUrl ?: return null

        return ArticleAudioItem(
            id = clip.id ?: "",
            title = clip.title ?: "",
            audioUrl = audioUrl,
            durationMs = clip.durationMs ?: 0L,
        )
    }

    /**
     * The clip as the audio player plays it, described by the host's article metadata.
     */
    fun itemToPlayable(
        metadata: MCDPGArticleAudioMetadata,
        audioItem: ArticleAudioItem,
        trackingParameters: AmaliaAudioTrackingParameters,
    ) = AmaliaAudioPlayable(
        mediaId = metadata.publicationId,
        type = PlaybackType.Audio.Article,
        duration = audioItem.durationMs,
        url = audioItem.audioUrl,
        imageUrl = metadata.imageUrl,
        title = metadata.title,
        subtitle = null,
        isPremium = metadata.isPremium,
        isLive = false,
        publicationTimestamp = 0L,
        shareInfo = ShareInfo(metadata.shareUrl, metadata.title),
        descriptionHtml = null,
        trackingParameters = trackingParameters,
    )
}
