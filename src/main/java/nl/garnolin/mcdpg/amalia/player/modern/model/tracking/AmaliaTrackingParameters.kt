/*
 * Parcelable wrapper that carries a single session id between components.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.tracking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class AmaliaTrackingParameters(val sessionId: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
    }

    class Creator : Parcelable.Creator<AmaliaTrackingParameters> {
        override fun createFromParcel(parcel: Parcel): AmaliaTrackingParameters {
            // A null from readString() throws here, so the parcel must hold the non-null string
            // that writeToParcel writes.
            return AmaliaTrackingParameters(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AmaliaTrackingParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmaliaTrackingParameters> = Creator()
    }
}
