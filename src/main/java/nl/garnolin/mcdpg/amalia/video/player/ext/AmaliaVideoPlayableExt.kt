/*
 * Converts an AmaliaVideoPlayable into the parts a Media3 MediaItem needs, and reads it back again
 * afterwards. The whole playable is stored in the metadata extras under one key, so
 * MediaItem.playable can recover it from any item whose metadata came from mediaMetadata. Video
 * content supplies both a stream URL and an ad tag. Ad content supplies no stream URL, so only the
 * ads configuration is left.
 */
package nl.garnolin.mcdpg.amalia.video.player.ext

import android.os.Bundle

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

import nl.garnolin.mcdpg.amalia.util.platform.ext.toUriOrNull
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayableContent

/**
 * toBundle and MediaItem.playable both use this key, so changing it on only one side breaks the
 * round trip.
 */
private const val EXTRA_PLAYABLE = "playable"

internal fun AmaliaVideoPlayable.toBundle(): Bundle {
    return bundleOf(EXTRA_PLAYABLE to this)
}

internal val AmaliaVideoPlayable.adTagUrl
    get() = when (val playableContent = this.playableContent) {
        is AmaliaVideoPlayableContent.Video -> playableContent.adTagUrl
        is AmaliaVideoPlayableContent.Ad -> playableContent.adTagUrl
    }

internal val AmaliaVideoPlayable.repeatMode
    get() = when {
        !playbackOptions.loop -> Player.REPEAT_MODE_OFF
        else -> Player.REPEAT_MODE_ONE
    }

internal val AmaliaVideoPlayable.videoUrl
    get() = when (val playableContent = this.playableContent) {
        is AmaliaVideoPlayableContent.Video -> playableContent.videoUrl
        is AmaliaVideoPlayableContent.Ad -> null
    }

internal val AmaliaVideoPlayable.mediaMetadata
    get() = MediaMetadata.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setArtworkUri(imageUrl?.toUriOrNull())
        .setExtras(toBundle())
        .build()

/**
 * This is null when there is no ad tag or the tag does not parse to a Uri. The same Uri serves as
 * both ads id and tag, so items with equal tags share an ads id.
 */
internal val AmaliaVideoPlayable.adsConfiguration
    get() = adTagUrl?.toUriOrNull()?.let { tagUri ->
        MediaItem.AdsConfiguration.Builder(tagUri)
            .setAdsId(tagUri)
            .setAdTagUri(tagUri)
            .build()
    }

/**
 * This is null when the metadata has no extras, or when the key is missing or holds a different
 * type.
 */
internal val MediaItem.playable: AmaliaVideoPlayable?
    get() = mediaMetadata.extras?.let { extras ->
        BundleCompat.getParcelable(extras, EXTRA_PLAYABLE, AmaliaVideoPlayable::class.java)
    }
