/*
 * Every audio source gets a new Audio as its contentType, and each subclass supplies its own
 * title, subtitle, image and metadata availability.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep
import java.io.Serializable
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype.Audio

/**
 * Base class for audio content.
 */
@Keep
sealed class AudioAmaliaMediaSource(
    type: String = TYPE_UNDEFINED,
) : AmaliaMediaSource(type, Audio()), Serializable {
    abstract val title: String?
    abstract val subtitle: String?
    abstract val imageUrl: String?
    abstract val isMetaDataAvailable: Boolean
}
