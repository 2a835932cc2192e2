package nl.garnolin.mcdpg.amalia.video.player.parcelize

import android.os.Parcel
import androidx.media3.common.Format
import kotlinx.parcelize.Parceler

/**
 * Internal Parceler implementation for [Format] in compliance with `kotlin-parcelize` plugin.
 *
 * Serializes [Format] into a [android.os.Bundle] before further Parcelable processing.
 */
internal object FormatParceler : Parceler<Format> {
    override fun create(parcel: Parcel): Format {
        // Reads back the single bundle written by write, using the Format class loader; a missing
        // bundle throws rather than returning a partial Format.
        val bundle = parcel.readBundle(Format::class.java.classLoader)
        return bundle?.let { Format.fromBundle(it) }
            ?: throw IllegalStateException("Format bundle is null")
    }

    override fun Format.write(parcel: Parcel, flags: Int) {
        // Writes one bundle only, so create must read exactly one.
        parcel.writeBundle(toBundle())
    }
}
