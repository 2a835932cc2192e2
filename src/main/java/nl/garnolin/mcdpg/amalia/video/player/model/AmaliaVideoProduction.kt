package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Image

/**
 * Production of a video item
 *
 * @property id The unique ID of the production
 * @property title The title of the production
 * @property origin The origin of the production
 * @property description The full description of the video
 * @property aspectRatio The aspect ratio of the production
 * @property playerSkin The selected player skin
 * @property authLevel The authentication level required to play the video
 * @property shareUrl The share URL of the production
 * @property image The image of the production
 * @property adsEnabled Whether advertisements have to be displayed in the video player
 * @property live Whether a video is a live stream
 * @property durationMs The duration of the video in milliseconds
 * @property publicationTimestampMs The publication timestamp of the production
 * @property clickout The (possible) clickout object
 * @property liveEvent The (possible) live event object
 * @property show The (possible) show object
 * @property channel The (possible) channel object
 * @property organisation The (possible) organisation object
 * @property options Player options object
 * @property streams Player streams object
 */
@Serializable
data class AmaliaVideoProduction(
    val id: String,
    val title: String,
    val origin: String,
    val description: String,
    val aspectRatio: String,
    val playerSkin: String,
    val authLevel: String,
    val shareUrl: String,
    val image: Image,
    val adsEnabled: Boolean = true,
    val live: Boolean = false,
    val durationMs: Long = 0,
    val publicationTimestampMs: Long = 0,
    val clickout: AmaliaVideoClickout? = null,
    val liveEvent: AmaliaVideoLiveEvent? = null,
    val show: AmaliaVideoProductionMetaData? = null,
    val channel: AmaliaVideoProductionMetaData? = null,
    val organisation: AmaliaVideoProductionMetaData? = null,
    val options: MCDPGVideoPlaybackOptions = MCDPGVideoPlaybackOptions(),
    val streams: List<AmaliaVideoStream> = emptyList(),
) : Parcelable {
    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field in declaration order. createFromParcel reads them back in exactly this
     * order and with the same types, so adding, removing or reordering a field means changing both
     * methods together.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(origin)
        parcel.writeString(description)
        parcel.writeString(aspectRatio)
        parcel.writeString(playerSkin)
        parcel.writeString(authLevel)
        parcel.writeString(shareUrl)
        // Image goes through Java serialization, so it must stay Serializable for this write and
        // for the cast on read.
        parcel.writeSerializable(image)
        parcel.writeInt(if (adsEnabled) 1 else 0)
        parcel.writeInt(if (live) 1 else 0)
        parcel.writeLong(durationMs)
        parcel.writeLong(publicationTimestampMs)
        // Each nullable object is preceded by a presence flag: 0 for null, or 1 followed by the
        // object's own fields. The reader uses this flag to decide whether to read the object at
        // all.
        if (clickout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickout.writeToParcel(parcel, flags)
        }
        if (liveEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            liveEvent.writeToParcel(parcel, flags)
        }
        if (show == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            show.writeToParcel(parcel, flags)
        }
        if (channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            channel.writeToParcel(parcel, flags)
        }
        if (organisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organisation.writeToParcel(parcel, flags)
        }
        // options is never null, so it is written without a presence flag.
        options.writeToParcel(parcel, flags)
        // The count goes first so the reader can size its list and read exactly that many streams.
        // An empty list writes only 0.
        parcel.writeInt(streams.size)
        streams.map { it.writeToParcel(parcel, flags) }
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, and JvmField exposes it
         * as a plain static field instead of a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AmaliaVideoProduction> = Creator()
    }

    class Creator : Parcelable.Creator<AmaliaVideoProduction> {
        override fun createFromParcel(parcel: Parcel): AmaliaVideoProduction {
            // A null at any of these positions throws here. writeToParcel never writes null
            // strings, so this only happens when the read order does not match the write order.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val origin = parcel.readString()!!
            val description = parcel.readString()!!
            val aspectRatio = parcel.readString()!!
            val playerSkin = parcel.readString()!!
            val authLevel = parcel.readString()!!
            val shareUrl = parcel.readString()!!
            val image = parcel.readSerializable() as Image
            // Any nonzero value reads as true, and writeToParcel only writes 1 or 0.
            val adsEnabled = parcel.readInt() != 0
            val live = parcel.readInt() != 0
            val durationMs = parcel.readLong()
            val publicationTimestampMs = parcel.readLong()

            val clickout = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<AmaliaVideoClickout>().createFromParcel(parcel)
            }

            val liveEvent = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<AmaliaVideoLiveEvent>().createFromParcel(parcel)
            }

            val show = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<AmaliaVideoProductionMetaData>().createFromParcel(parcel)
            }

            val channel = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<AmaliaVideoProductionMetaData>().createFromParcel(parcel)
            }

            val organisation = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<AmaliaVideoProductionMetaData>().createFromParcel(parcel)
            }

            val options = MCDPGVideoPlaybackOptions.CREATOR.createFromParcel(parcel)
            val streamsCount = parcel.readInt()
            val streams = ArrayList<AmaliaVideoStream>(streamsCount)
            repeat(streamsCount) { streams.add(parcelableCreator<AmaliaVideoStream>().createFromParcel(parcel)) }

            return AmaliaVideoProduction(
                id,
                title,
                origin,
                description,
                aspectRatio,
                playerSkin,
                authLevel,
                shareUrl,
                image,
                adsEnabled,
                live,
                durationMs,
                publicationTimestampMs,
                clickout,
                liveEvent,
                show,
                channel,
                organisation,
                options,
                streams,
            )
        }

        /**
         * Gives Parcel an array of nulls of the requested size to fill when it reads arrays of
         * productions.
         */
        override fun newArray(size: Int): Array<AmaliaVideoProduction?> {
            return arrayOfNulls(size)
        }
    }
}
