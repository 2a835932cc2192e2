/*
 * Describes one video item for the player and copies itself into and out of an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two must always change together. Enums travel as their constant
 * names and are rebuilt with valueOf. Each of the two optional nested objects is preceded by an
 * int flag that says whether it follows. playableId joins the video playback type id and mediaId
 * with a colon, e.g. mediaId "abc" gives the type id, then ":abc".
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable

/**
 * Video Playable.
 */
data class AmaliaVideoPlayable(
    override val mediaId: String,
    override val title: String? = null,
    override val subtitle: String? = null,
    override val imageUrl: String? = null,
    /**
     * Dot indicator for streamable content.
     */
    override val isLive: Boolean = false,
    /**
     * Dot indicator for premium content.
     */
    override val isPremium: Boolean = false,
    override val type: PlaybackType.Video = PlaybackType.Video,
    val duration: Long = 0L,
    val aspectRatio: AmaliaAspectRatio,
    val authLevel: AmaliaVideoAuthLevel,
    val playableContent: AmaliaVideoPlayableContent,
    val playbackOptions: MCDPGVideoPlaybackOptions,
    val skinType: AmaliaVideoSkinType = AmaliaVideoSkinType.BRAND,
    val production: AmaliaVideoProduction? = null,
    val trackingParameters: AmaliaVideoTrackingParameters? = null
) : AmaliaPlayable {
    /**
     * Play item identifier.
     */
    override val playableId: String
        get() = getId(mediaId)

    /**
     * This write order is the parcel layout that createFromParcel reads back; adding, dropping or
     * moving one write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageUrl)
        // Booleans are stored as ints, 1 for true and 0 for false, and are read back as "not
        // zero".
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeParcelable(type, flags)
        parcel.writeLong(duration)
        // Enums are written by name, so renaming a constant makes older parcels fail in valueOf
        // with IllegalArgumentException.
        parcel.writeString(aspectRatio.name)
        parcel.writeString(authLevel.name)
        parcel.writeParcelable(playableContent, flags)
        // playbackOptions is written inline without class information, so it is read back directly
        // through its CREATOR rather than through readParcelable.
        playbackOptions.writeToParcel(parcel, flags)
        parcel.writeString(skinType.name)
        // An int of 1 means the production's fields follow; 0 means nothing follows and the reader
        // yields null.
        production?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // trackingParameters uses the same 1/0 presence flag and is the last value in the parcel.
        trackingParameters?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * @return String identifier of the AmaliaVideoPlayable
         */
        fun getId(mediaId: String): String = PlaybackType.Video.id + ":" + mediaId

        @JvmField
        val CREATOR: Parcelable.Creator<AmaliaVideoPlayable> =
            object : Parcelable.Creator<AmaliaVideoPlayable> {
                // The constructor arguments are positional, so they must match both the
                // constructor order and the write order; each !! throws if the string read back is
                // null.
                override fun createFromParcel(parcel: Parcel) =
                    AmaliaVideoPlayable(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readParcelable(AmaliaVideoPlayable::class.java.classLoader),
                        parcel.readLong(),
                        AmaliaAspectRatio.valueOf(parcel.readString()!!),
                        AmaliaVideoAuthLevel.valueOf(parcel.readString()!!),
                        parcel.readParcelable(AmaliaVideoPlayable::class.java.classLoader),
                        MCDPGVideoPlaybackOptions.CREATOR.createFromParcel(parcel),
                        AmaliaVideoSkinType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() != 0) AmaliaVideoProduction.CREATOR.createFromParcel(
                            parcel
                        ) else null,
                        if (parcel.readInt() != 0) parcelableCreator<AmaliaVideoTrackingParameters>().createFromParcel(
                            parcel
                        ) else null
                    )

                // Returns an array of the requested size with every slot null, as the Creator
                // contract expects.
                override fun newArray(size: Int): Array<AmaliaVideoPlayable?> =
                    arrayOfNulls(size)
            }
    }
}
