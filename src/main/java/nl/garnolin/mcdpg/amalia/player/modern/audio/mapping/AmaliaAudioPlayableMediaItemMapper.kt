/*
 * Converts audio playables to Media3 MediaItems and back. toMediaItem copies the id, stream URL
 * and display metadata, and stores the whole playable as a parcelable extra under a private key.
 * toPlayable reads that extra back, so it works only on items that carry it, such as those built
 * by toMediaItem.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.mapping

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.util.platform.ext.toUriOrNull

internal class AmaliaAudioPlayableMediaItemMapper {
    fun toMediaItem(playable: AmaliaAudioPlayable): MediaItem = MediaItem.Builder()
        .setMediaId(playable.mediaId)
        .setUri(playable.url)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setArtworkUri(playable.imageUrl?.toUriOrNull())
                .setTitle(playable.title)
                .setSubtitle(playable.subtitle)
                .setIsBrowsable(false)
                .setIsPlayable(true)
                // The playable itself travels along as a parcelable extra.
                .setExtras(
                    bundleOf(
                        MediaItemExtraKey.playable to playable,
                    )
                )
                .build()
        )
        .build()

    fun toPlayable(mediaItem: MediaItem): AmaliaAudioPlayable {
        // Missing extras fall back to an empty Bundle, so the lookup below yields null rather than
        // failing on a null bundle.
        val extras = mediaItem.mediaMetadata.extras ?: Bundle()
        // The extra is read once as the base AmaliaPlayable to check its type, then read again as
        // the audio class only when that type is Audio.
        val playable = when (extras.getParcelable<AmaliaPlayable>(MediaItemExtraKey.playable)?.type) {
            is PlaybackType.Audio -> extras.getParcelable<AmaliaAudioPlayable>(MediaItemExtraKey.playable)

            // The following two are invalid types to encounter here.
            PlaybackType.Video -> null
            null -> null
        }

        // A missing extra or a Video type throws IllegalStateException naming the item.
        return checkNotNull(playable) {
            "Failed to get parcelised Playable from MediaItem: $mediaItem"
        }
    }

    private object MediaItemExtraKey {
        const val playable = "playable"
    }
}
