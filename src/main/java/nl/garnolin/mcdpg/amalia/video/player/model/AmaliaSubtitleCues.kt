package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcel
import android.os.Parcelable

import androidx.media3.common.text.Cue

import nl.garnolin.mcdpg.amalia.video.player.parcelize.CueParceler

/**
 * Data class to hold video subtitles.
 *
 * @param cues The list of subtitle cues.
 *
 */
data class AmaliaSubtitleCues(
    val cues: List<Cue>,
) : Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [writeToParcel], the
     * return value of this method must include the
     * [CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by this Parcelable object instance.
     */
    override fun describeContents() = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many cues to read back. Both
        // sides must keep the same order.
        dest.writeInt(cues.size)
        cues.forEach {
            // Every cue goes through CueParceler, so the write and read formats depend on it
            // alone.
            with(CueParceler) { it.write(dest, flags) }
        }
    }

    companion object {

        /**
         * Interface that must be implemented and provided as a public CREATOR
         * field that generates instances of your Parcelable class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AmaliaSubtitleCues> = Creator()
    }

    class Creator : Parcelable.Creator<AmaliaSubtitleCues> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel): AmaliaSubtitleCues {
            // Reads exactly as many cues as the leading count written by writeToParcel, in the
            // same order. Any change to the layout must be made on both sides.
            return AmaliaSubtitleCues(
                List(source.readInt()) {
                    CueParceler.create(source)
                },
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<AmaliaSubtitleCues?> {
            return arrayOfNulls(size)
        }
    }
}
