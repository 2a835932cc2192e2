package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Playback options for the player.
 *
 * @param autoPlay Video have to start immediate, otherwise wait till user is starting. Default: false.
 * @param autoMute Video have should start with volume on mute. Default: false.
 * @param loop Video should loop or stop playing after first play. Default: false.
 * @param sticky Mark the player as sticky. Default: false.
 * @param singlePlay Video can be played only once. Default: false.
 * @param brand The brand. Default: default.
 */
@Serializable
data class MCDPGVideoPlaybackOptions constructor(
    val autoPlay: Boolean = false,
    val autoMute: Boolean = false,
    val loop: Boolean = false,
    val sticky: Boolean = false,
    val singlePlay: Boolean = false,
    val brand: String = "default",
) : Parcelable {
    /**
     * @suppress
     */
    override fun describeContents(): Int {
        // No file descriptors are held, so no special content flags are reported.
        return 0
    }

    /**
     * @suppress
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Booleans are encoded as ints, one per flag, e.g. autoPlay=true, loop=false gives 1 then
        // 0, followed by brand as the last value.
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeInt(if (autoMute) 1 else 0)
        parcel.writeInt(if (loop) 1 else 0)
        parcel.writeInt(if (sticky) 1 else 0)
        parcel.writeInt(if (singlePlay) 1 else 0)
        parcel.writeString(brand)
    }

    /**
     * @suppress
     */
    companion object {
        /**
         * @suppress
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MCDPGVideoPlaybackOptions> =
            object : Parcelable.Creator<MCDPGVideoPlaybackOptions> {
                override fun createFromParcel(parcel: Parcel): MCDPGVideoPlaybackOptions {
                    // Any non-zero int reads as true, mirroring the 1/0 encoding in writeToParcel;
                    // the five flags must be read in the same order they were written.
                    val autoPlay = parcel.readInt() != 0
                    val autoMute = parcel.readInt() != 0
                    val loop = parcel.readInt() != 0
                    val sticky = parcel.readInt() != 0
                    val singlePlay = parcel.readInt() != 0
                    // Always non-null here because writeToParcel writes the non-nullable brand; a
                    // parcel written elsewhere without it would throw on the !! assertion.
                    val brand = parcel.readString()!!

                    return MCDPGVideoPlaybackOptions(
                        autoPlay = autoPlay,
                        autoMute = autoMute,
                        loop = loop,
                        sticky = sticky,
                        singlePlay = singlePlay,
                        brand = brand,
                    )
                }

                // Returns a null-filled array of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<MCDPGVideoPlaybackOptions?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
