package nl.garnolin.mcdpg.amalia.video.player.parcelize

import android.os.Parcel
import kotlinx.parcelize.Parceler
import androidx.media3.common.text.Cue

/**
 * Internal Parceler implementation for [Cue] in compliance with `kotlin-parcelize` plugin.
 *
 * Serializes [Cue] into a [android.os.Bundle] before further Parcelable processing.
 */
internal object CueParceler : Parceler<Cue> {
    override fun create(parcel: Parcel): Cue {
        // The Cue class loader is passed so the bundle's contents can be unmarshalled with it; a
        // null bundle fails fast instead of producing a Cue.
        val bundle = parcel.readBundle(Cue::class.java.classLoader)
        return bundle?.let { Cue.fromBundle(it) }
            ?: throw IllegalStateException("TrackGroup bundle is null")
    }

    override fun Cue.write(parcel: Parcel, flags: Int) {
        // Must stay symmetric with create, which reads exactly one bundle.
        parcel.writeBundle(toBundle())
    }
}
