/*
 * Video item the modern player can play. It carries display fields, live and premium flags,
 * optional tracking data and the stream url, and is flattened into a Parcel so it can cross
 * component boundaries. writeToParcel and Creator.createFromParcel must keep the same field order,
 * because Parcel values are read back by position.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters

@SuppressLint("ParcelCreator")
data class AmaliaVideoPlayable(
    override val mediaId: String,
    override val type: PlaybackType.Video,
    override val imageUrl: String?,
    override val title: String?,
    override val subtitle: String?,
    override val isPremium: Boolean,
    override val isLive: Boolean,
    val trackingParameters: AmaliaTrackingParameters?,
    val url: String
) : AmaliaPlayable,
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mediaId)
        out.writeParcelable(type, flags)
        out.writeString(imageUrl)
        out.writeString(title)
        out.writeString(subtitle)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        out.writeInt(if (isPremium) 1 else 0)
        out.writeInt(if (isLive) 1 else 0)
        // A null trackingParameters is written as a null marker and is read back as null.
        out.writeParcelable(trackingParameters, flags)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<AmaliaVideoPlayable> {
        override fun createFromParcel(parcel: Parcel): AmaliaVideoPlayable {
            return AmaliaVideoPlayable(
                parcel.readString()!!,
                parcel.readParcelable<PlaybackType.Video>(AmaliaVideoPlayable::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable<AmaliaTrackingParameters>(AmaliaVideoPlayable::class.java.classLoader),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AmaliaVideoPlayable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmaliaVideoPlayable> = Creator()
    }
}
