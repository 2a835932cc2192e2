/*
 * Turns an Amalia media source into a Media3 MediaItem for the player. createMediaItem first
 * resolves a playable URI for each source type and returns null when none can be found. It then
 * builds the item from that URI, with metadata taken from the source and the source's content ID
 * as the media ID. Radio URIs come from the injected radio mapper, and ad sources never yield an
 * item.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.StreamPicker
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getPoster
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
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

/**
 * AmaliaMediaItemMapper
 *
 * Creates [MediaItem] with necessary [MediaMetadata]'s to set on into player.
 */
internal class AmaliaMediaItemMapper(private val radioMediaSourceMapper: RadioMediaSourceMapper) {

    /**
     * A null result means the source has no playable stream, so callers get no item rather than
     * one with an empty URI.
     */
    fun createMediaItem(src: AmaliaMediaSource): MediaItem? {
        val uri = getUri(src) ?: return null
        return createFromMediaSource(src, uri)
    }

    /**
     * The when has no else branch, so every source type needs its own branch here; each branch
     * returns null when its data is absent.
     */
    private fun getUri(src: AmaliaMediaSource): Uri? = when (src) {
        is ArticleAudioMediaSource -> {
            Uri.parse(src.audioUrl)
        }

        is MyChannelsMediaSource -> {
            // Both production-based branches let StreamPicker choose among the listed streams; if
            // no stream is picked or its url is null, the result is null.
            src.extra?.productionInfo?.let { productionInfo ->
                StreamPicker(productionInfo.streams).pick()?.url?.let { Uri.parse(it) }
            }
        }

        is ProductionMediaSource -> {
            val productionInfo = src.getProductionInfo() ?: return null
            StreamPicker(productionInfo.streams).pick()?.url?.let { Uri.parse(it) }
        }

        is MyChannelsPodcastMediaSource -> {
            src.extra?.podcastEpisode?.audioUrl?.let { url ->
                Uri.parse(url)
            }
        }

        is OmnyMediaSource ->
            src.extra?.clip?.audioUrl?.let {
                Uri.parse(it)
            }

        is UrlMediaSource -> {
            // An empty contentUri counts as no stream: for example, "" gives null rather than an
            // empty Uri.
            if (src.contentUri.isNotEmpty()) Uri.parse(src.contentUri) else null
        }

        is RadioMediaSource -> radioMediaSourceMapper.getUri(src)

        is GameAdMediaSource,
        is UrlAdMediaSource,
        -> null
    }

    private fun createBuilderFromUri(uri: Uri): MediaItem.Builder = MediaItem.fromUri(uri)
        .buildUpon()

    private fun createFromMediaSource(src: AmaliaMediaSource, uri: Uri) = createBuilderFromUri(uri)
        .setMediaMetadata(src.extractMediaMetadata())
        .setMediaId(src.getContentId())
        .build()

    /**
     * The title fills both the display title and the title, and the subtitle fills both the
     * subtitle and the artist. A missing poster leaves the artwork URI null.
     */
    private fun AmaliaMediaSource.extractMediaMetadata(): MediaMetadata = MediaMetadata.Builder()
        .setIsPlayable(true)
        .setFolderType(MediaMetadata.FOLDER_TYPE_NONE)
        .setDisplayTitle(getTitle())
        .setTitle(getTitle())
        .setSubtitle(getSubtitle())
        .setArtist(getSubtitle())
        .setArtworkUri(getPoster()?.let { src ->
            Uri.parse(src)
        })
        .build()
}
