/*
 * Builds a Media3 MediaItem from a playable using the AmaliaVideoPlayable extensions.
 */
package nl.garnolin.mcdpg.amalia.video.player.mapper

import androidx.media3.common.MediaItem

import nl.garnolin.mcdpg.amalia.video.player.ext.adsConfiguration
import nl.garnolin.mcdpg.amalia.video.player.ext.mediaMetadata
import nl.garnolin.mcdpg.amalia.video.player.ext.videoUrl
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

internal class VideoMediaItemMapper {

    fun map(playable: AmaliaVideoPlayable): MediaItem {
        return MediaItem.Builder()
            .setMediaId(playable.mediaId)
            .setMediaMetadata(playable.mediaMetadata)
            .setUri(playable.videoUrl)
            .setAdsConfiguration(playable.adsConfiguration)
            .build()
    }
}
