package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the advertising ad tracking properties.
 *
 * @param advertisingId The advertising id of the device
 * @param cxsenseSeg The cxSense user segment identifiers
 * @param cxsenseSegM The modelled cxSense user segment identifiers
 * @param dmpId The dmp identifier of the device
 */
data class MCDPGAdTrackingProperties(
    val advertisingId: String?,
    val cxsenseSeg: String?,
    val cxsenseSegM: String?,
    val dmpId: String?,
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
        // Fields are written in constructor order; createFromParcel reads them back positionally,
        // so adding or reordering a field must change both sides together.
        parcel.writeString(advertisingId)
        parcel.writeString(cxsenseSeg)
        parcel.writeString(cxsenseSegM)
        parcel.writeString(dmpId)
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
        val CREATOR: Parcelable.Creator<MCDPGAdTrackingProperties> =
            object : Parcelable.Creator<MCDPGAdTrackingProperties> {
                override fun createFromParcel(parcel: Parcel): MCDPGAdTrackingProperties {
                    // Each readString returns null where a null was written, matching the nullable
                    // properties, so no null check is needed here.
                    return MCDPGAdTrackingProperties(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<MCDPGAdTrackingProperties?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
