/*
 * Turns an AmaliaPlayable into a HistoryEntity row for playback history. The playable's type
 * chooses both the stored source type string and which key provider method builds the key from the
 * media id.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.mapping

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable

internal class PlayableHistoryMapper(private val playerHistoryKeyProvider: PlayerHistoryKeyProvider) {
    private fun getSourceType(playable: AmaliaPlayable): String {
        // This when has no else branch, so a new PlaybackType subtype must be mapped here and in
        // getKey before it compiles.
        return when (playable.type) {
            PlaybackType.Audio.Podcast -> "podcast"
            PlaybackType.Audio.Radio -> "radio"
            PlaybackType.Audio.Article -> "article_audio"
            PlaybackType.Video -> "video"
        }
    }

    fun getKey(playable: AmaliaPlayable): String {
        val mediaId = playable.mediaId

        return when (playable.type) {
            PlaybackType.Audio.Podcast -> playerHistoryKeyProvider.getKeyPodcast(mediaId)
            PlaybackType.Audio.Radio -> playerHistoryKeyProvider.getKeyRadio(mediaId)
            PlaybackType.Audio.Article -> playerHistoryKeyProvider.getKeyArticle(mediaId)
            PlaybackType.Video -> playerHistoryKeyProvider.getKeyVideo(mediaId)
        }
    }

    /**
     * Missing title, subtitle or image URL are stored as empty strings. lastModified is the
     * wall-clock time of mapping, so mapping the same playable twice gives different timestamps.
     */
    fun toHistoryEntity(playable: AmaliaPlayable): HistoryEntity = playable.run {
        HistoryEntity(
            key = getKey(this),
            mediaId = mediaId,
            sourceType = getSourceType(this),
            title = title.orEmpty(),
            subtitle = subtitle.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
            lastModified = System.currentTimeMillis(),
            isPremium = isPremium
        )
    }
}
