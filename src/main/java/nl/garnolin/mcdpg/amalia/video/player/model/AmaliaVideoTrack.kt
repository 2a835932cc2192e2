/*
 * Models a media track of the player as a parcelable sealed hierarchy, where video tracks add a
 * bitrate and subtitle tracks add a locale. The Media3 Format and TrackGroup fields are written to
 * the parcel through the custom parcelers named in WriteWith.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import nl.garnolin.mcdpg.amalia.video.player.parcelize.FormatParceler
import nl.garnolin.mcdpg.amalia.video.player.parcelize.TrackGroupParceler

/**
 * The base properties are open so each parcelized subclass redeclares them in its own primary
 * constructor, which Parcelize then writes; this base class carries no Parcelize annotation
 * itself.
 */
sealed class AmaliaVideoTrack(
    open val index: Int,
    open val name: String,
    open val format: Format,
    open val group: TrackGroup,
    open val isSelected: Boolean
) : Parcelable {
    @Parcelize
    data class VideoTrack(
        override val index: Int,
        override val name: String,
        override val format: @WriteWith<FormatParceler> Format,
        override val group: @WriteWith<TrackGroupParceler> TrackGroup,
        override val isSelected: Boolean,
        val bitrate: Long
    ) : AmaliaVideoTrack(index, name, format, group, isSelected)

    /**
     * Data class equality compares all six properties, so two tracks that differ only in
     * isSelected are unequal.
     */
    @Parcelize
    data class SubtitleTrack(
        override val index: Int,
        override val name: String,
        override val format: @WriteWith<FormatParceler> Format,
        override val group: @WriteWith<TrackGroupParceler> TrackGroup,
        override val isSelected: Boolean,
        val locale: String
    ) : AmaliaVideoTrack(index, name, format, group, isSelected)
}
