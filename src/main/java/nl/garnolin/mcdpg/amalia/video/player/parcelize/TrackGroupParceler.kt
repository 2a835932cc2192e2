package nl.garnolin.mcdpg.amalia.video.player.parcelize

import android.os.Parcel
import androidx.media3.common.TrackGroup
import kotlinx.parcelize.Parceler

/**
 * Internal Parceler implementation for [TrackGroup] in compliance with `kotlin-parcelize` plugin.
 *
 * Serializes TrackGroup into a [android.os.Bundle] before further Parcelable processing.
 */
internal object TrackGroupParceler : Parceler<TrackGroup> {
    override fun create(parcel: Parcel): TrackGroup {
        // Reads the single bundle written by write with the TrackGroup class loader; a null bundle
        // throws IllegalStateException instead of yielding an empty group.
        val bundle = parcel.readBundle(TrackGroup::class.java.classLoader)
        return bundle?.let { TrackGroup.fromBundle(it) }
            ?: throw IllegalStateException("TrackGroup bundle is null")
    }

    override fun TrackGroup.write(parcel: Parcel, flags: Int) {
        // Exactly one bundle is written, matching the single read in create.
        parcel.writeBundle(toBundle())
    }
}
