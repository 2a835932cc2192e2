/*
 * Models playback kinds as a closed set: three audio variants in an enum plus a single Video
 * object, each with a string id and Parcelable support. Audio parcels carry the constant's name
 * and Video parcels carry an int marker, which each CREATOR reads back. The companion lists every
 * variant for lookup by id.
 */
package nl.garnolin.mcdpg.amalia.player.common.playertype

import android.os.Parcel
import android.os.Parcelable

sealed interface PlaybackType : Parcelable {

    val id: String

    enum class Audio(override val id: String) : PlaybackType {
        Podcast("podcast"),
        Radio("radio"),
        Article("article");

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the enum name, not the id, so renaming a constant breaks parcels written
            // before the rename.
            dest.writeString(name)
        }

        class Creator : Parcelable.Creator<Audio> {

            /**
             * A null string fails on !!, and an unknown name makes valueOf throw
             * IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel): Audio = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Audio> = Creator()
        }
    }

    object Video : PlaybackType {
        override val id: String = "video"

        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                // marker written by writeToParcel; the singleton carries no state
                parcel.readInt()
                return Video
            }

            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Order is Podcast, Radio, Article, Video.
         */
        val all: List<PlaybackType> = (Audio.values().toList() + Video)
        /**
         * Matches on id, so "video" gives Video, and an unknown id gives null.
         */
        fun fromId(id: String) = all.firstOrNull { it.id == id }
    }
}
