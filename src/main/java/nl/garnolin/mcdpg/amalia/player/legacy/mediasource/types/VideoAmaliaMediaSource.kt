/*
 * Sealed base for video sources, passing each subclass's type string and a new Video content type
 * up to AmaliaMediaSource.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep

import java.io.Serializable

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype.Video

@Keep
sealed class VideoAmaliaMediaSource(type: String = "undefined") :
    AmaliaMediaSource(type, Video()),
    Serializable
