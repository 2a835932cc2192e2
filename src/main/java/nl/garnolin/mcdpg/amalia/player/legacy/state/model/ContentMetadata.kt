/*
 * Holds the title and subtitle to show for the current media and builds them from whichever media
 * source is playing. The Factory picks a path by source type: radio reads the MediaMetadata passed
 * in, each other listed source reads its own title and subtitle through extension functions, and a
 * null source yields two empty strings. toMap exposes both fields for the Emittable contract.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import androidx.media3.common.MediaMetadata
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.model.Emittable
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
 * As a data class, equality, hashCode and copy come from the two strings alone.
 */
data class ContentMetadata(
    val title: String,
    val subtitle: String
) : Emittable {

    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "title" to title,
            "subtitle" to subtitle,
        )
    }

    /**
     * The StringProvider is used only for the localized radio ad-break subtitle.
     */
    class Factory(
        private val stringProvider: StringProvider
    ) {

        companion object{

            /**
             * Either artist value marks a radio ad break; the match is exact and case-sensitive,
             * so a differently cased value passes through as the subtitle unchanged.
             */
            private const val ADBREAK = "adbreak"
            private const val ADBREAK_ALT = "Ad break"

            fun createEmpty(): ContentMetadata {
                return ContentMetadata(
                    title = "",
                    subtitle = ""
                )
            }
        }

        /**
         * A radio item with artist Ad break and title News gives title News and the localized
         * ad-break subtitle; a radio item with no title and no artist gives two empty strings.
         */
        fun create(amaliaMediaSource: AmaliaMediaSource?, mediaMetadata: MediaMetadata): ContentMetadata {
            val contentMetadata = when (amaliaMediaSource) {
                null -> createEmpty()
                is RadioMediaSource -> {
                    // A missing field becomes an empty string.
                    val radioArtist = mediaMetadata.artist?.toString() ?: ""
                    ContentMetadata(
                        title = mediaMetadata.title?.toString() ?: "",
                        subtitle = when (radioArtist) {
                            // Only the subtitle is replaced during an ad break; the title still
                            // comes from the metadata.
                            ADBREAK, ADBREAK_ALT -> stringProvider.getString(StringKey.Car.MediaMetadata.RadioAdbreak)
                            else -> radioArtist
                        }
                    )
                }
                is ArticleAudioMediaSource,
                is MyChannelsMediaSource,
                is MyChannelsPodcastMediaSource,
                is GameAdMediaSource,
                is OmnyMediaSource,
                is ProductionMediaSource,
                is UrlMediaSource,
                is UrlAdMediaSource -> ContentMetadata(
                    title = amaliaMediaSource.getTitle(),
                    subtitle = amaliaMediaSource.getSubtitle() ?: ""
                )
            }
            return contentMetadata
        }
    }

}
