/*
 * Models the two kinds of content a video item can carry: a video URL with an optional ad tag, or
 * only an ad tag. Each variant writes its strings to a Parcel, and its CREATOR reads them back in
 * the same order. When a variant is written with writeParcelable, its class name is recorded, so
 * readParcelable can pick the matching CREATOR.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * AmaliaVideoPlayableContent.
 */
sealed interface AmaliaVideoPlayableContent : Parcelable {

    /**
     * Video - The provided content is a video with an optional ad tag url.
     *
     * @param videoUrl
     * @param adTagUrl
     */
    data class Video(val videoUrl: String, val adTagUrl: String? = null) : AmaliaVideoPlayableContent {

        /**
         * videoUrl is written first, then adTagUrl; a null ad tag is written as null and comes
         * back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(videoUrl)
            parcel.writeString(adTagUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel): Video {
                    // The reads follow the write order; !! throws if videoUrl comes back null.
                    return Video(parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int): Array<Video?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Ad - The provided content is an ad tag url and contains no video.
     *
     * @param adTagUrl
     */
    data class Ad(val adTagUrl: String) : AmaliaVideoPlayableContent {

        /**
         * Ad has only its ad tag to store, so the parcel holds a single string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adTagUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ad> = object : Parcelable.Creator<Ad> {
                override fun createFromParcel(parcel: Parcel): Ad {
                    // !! throws if the stored ad tag string comes back null.
                    return Ad(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Ad?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
