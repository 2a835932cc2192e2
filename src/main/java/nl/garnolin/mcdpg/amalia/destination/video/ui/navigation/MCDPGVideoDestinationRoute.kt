/*
 * Defines the navigation destinations of the video section as a closed set of parcelable routes.
 * Each route carries a mountpoint and a wall type, and all routes except HomeRoute and ShowsRoute
 * add one string id. Every subclass writes its fields to a Parcel as plain strings in a fixed
 * order, and its CREATOR reads them back in that same order. Enum values travel by their constant
 * name and are rebuilt with valueOf, so a route survives being saved and restored as long as the
 * enum constants keep their names.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import android.os.Parcel
import android.os.Parcelable

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

/**
 * Subclasses re-declare mountpoint and wallType as overriding data-class properties so that
 * equals, hashCode and copy take them into account. The pageConfig getter builds a new
 * AmaliaVideoPageConfig on each access from the overriding values, so it always matches the
 * current route.
 */
sealed class MCDPGVideoDestinationRoute(
    open val mountpoint: AmaliaVideoMountpoint,
    open val wallType: AmaliaVideoWallType
) : Parcelable {

    /*
     * Derived properties
     ***********************************************************************************************
     */

    val pageConfig: AmaliaVideoPageConfig
        get() = AmaliaVideoPageConfig(mountpoint, wallType)

    /*
     * Routes
     ***********************************************************************************************
     */

    data class HomeRoute(
        override val mountpoint: AmaliaVideoMountpoint,
        override val wallType: AmaliaVideoWallType
    ) : MCDPGVideoDestinationRoute(mountpoint, wallType) {

        // Parcel layout for HomeRoute is two strings, mountpoint name then wallType name;
        // createFromParcel must read them in exactly this order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing the name rather than the ordinal keeps restores working if constants are
            // reordered, but renaming or removing a constant makes valueOf fail on restore.
            parcel.writeString(mountpoint.name)
            parcel.writeString(wallType.name)
        }

        // Zero, because the route holds only strings and writes no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<HomeRoute> = object : Parcelable.Creator<HomeRoute> {

                // The !! throws NullPointerException if a string is missing, and valueOf throws
                // IllegalArgumentException if the stored name matches no constant.
                override fun createFromParcel(parcel: Parcel): HomeRoute =
                    HomeRoute(
                        AmaliaVideoMountpoint.valueOf(parcel.readString()!!),
                        AmaliaVideoWallType.valueOf(parcel.readString()!!)
                    )

                // Returns an array of the requested length filled with nulls, e.g. size 3 gives
                // [null, null, null] for the caller to fill.
                override fun newArray(size: Int): Array<HomeRoute?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same fields and parcel layout as HomeRoute; the two are told apart only by their
     * type, not by anything in the parcel data.
     */
    data class ShowsRoute(
        override val mountpoint: AmaliaVideoMountpoint,
        override val wallType: AmaliaVideoWallType
    ) : MCDPGVideoDestinationRoute(mountpoint, wallType) {

        /**
         * Writes the two enum names in the same order that this class's createFromParcel reads
         * them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mountpoint.name)
            parcel.writeString(wallType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ShowsRoute> = object : Parcelable.Creator<ShowsRoute> {

                override fun createFromParcel(parcel: Parcel): ShowsRoute =
                    ShowsRoute(
                        AmaliaVideoMountpoint.valueOf(parcel.readString()!!),
                        AmaliaVideoWallType.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<ShowsRoute?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds showId in front of the shared fields, making the parcel layout three strings: [showId,
     * mountpoint name, wallType name].
     */
    data class ShowRoute(
        val showId: String,
        override val mountpoint: AmaliaVideoMountpoint,
        override val wallType: AmaliaVideoWallType
    ) : MCDPGVideoDestinationRoute(mountpoint, wallType) {

        /**
         * The id must come first because createFromParcel consumes the first string as showId.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(showId)
            parcel.writeString(mountpoint.name)
            parcel.writeString(wallType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ShowRoute> = object : Parcelable.Creator<ShowRoute> {

                // The reads are positional: swapping writes here or in writeToParcel would feed
                // the id into valueOf and throw.
                override fun createFromParcel(parcel: Parcel): ShowRoute =
                    ShowRoute(
                        parcel.readString()!!,
                        AmaliaVideoMountpoint.valueOf(parcel.readString()!!),
                        AmaliaVideoWallType.valueOf(parcel.readString()!!)
                    )

                // Array factory required by Parcelable.Creator; the elements stay null until
                // filled.
                override fun newArray(size: Int): Array<ShowRoute?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Same three-string layout as ShowRoute, with playlistId as the leading string.
     */
    data class PlaylistRoute(
        val playlistId: String,
        override val mountpoint: AmaliaVideoMountpoint,
        override val wallType: AmaliaVideoWallType
    ) : MCDPGVideoDestinationRoute(mountpoint, wallType) {

        /**
         * The order is playlistId, mountpoint name, wallType name, mirrored in createFromParcel
         * below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(playlistId)
            parcel.writeString(mountpoint.name)
            parcel.writeString(wallType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PlaylistRoute> = object : Parcelable.Creator<PlaylistRoute> {

                override fun createFromParcel(parcel: Parcel): PlaylistRoute =
                    PlaylistRoute(
                        parcel.readString()!!,
                        AmaliaVideoMountpoint.valueOf(parcel.readString()!!),
                        AmaliaVideoWallType.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<PlaylistRoute?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the id-first layout with keywordId; an empty keywordId is written and restored
     * unchanged, since only null is rejected.
     */
    data class KeywordRoute(
        val keywordId: String,
        override val mountpoint: AmaliaVideoMountpoint,
        override val wallType: AmaliaVideoWallType
    ) : MCDPGVideoDestinationRoute(mountpoint, wallType) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(keywordId)
            parcel.writeString(mountpoint.name)
            parcel.writeString(wallType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<KeywordRoute> = object : Parcelable.Creator<KeywordRoute> {

                // Any null among the three strings aborts the restore with NullPointerException
                // instead of building a partial route.
                override fun createFromParcel(parcel: Parcel): KeywordRoute =
                    KeywordRoute(
                        parcel.readString()!!,
                        AmaliaVideoMountpoint.valueOf(parcel.readString()!!),
                        AmaliaVideoWallType.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<KeywordRoute?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the id-first layout with productionId.
     */
    data class ProductionRoute(
        val productionId: String,
        override val mountpoint: AmaliaVideoMountpoint,
        override val wallType: AmaliaVideoWallType
    ) : MCDPGVideoDestinationRoute(mountpoint, wallType) {

        /**
         * Any new field must be appended in both writeToParcel and createFromParcel, at the same
         * position in each.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productionId)
            parcel.writeString(mountpoint.name)
            parcel.writeString(wallType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ProductionRoute> = object : Parcelable.Creator<ProductionRoute> {

                override fun createFromParcel(parcel: Parcel): ProductionRoute =
                    ProductionRoute(
                        parcel.readString()!!,
                        AmaliaVideoMountpoint.valueOf(parcel.readString()!!),
                        AmaliaVideoWallType.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<ProductionRoute?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the id-first layout with segmentId.
     */
    data class SegmentRoute(
        val segmentId: String,
        override val mountpoint: AmaliaVideoMountpoint,
        override val wallType: AmaliaVideoWallType
    ) : MCDPGVideoDestinationRoute(mountpoint, wallType) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(segmentId)
            parcel.writeString(mountpoint.name)
            parcel.writeString(wallType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SegmentRoute> = object : Parcelable.Creator<SegmentRoute> {

                // Reads segmentId, then the mountpoint name, then the wallType name, matching
                // writeToParcel above.
                override fun createFromParcel(parcel: Parcel): SegmentRoute =
                    SegmentRoute(
                        parcel.readString()!!,
                        AmaliaVideoMountpoint.valueOf(parcel.readString()!!),
                        AmaliaVideoWallType.valueOf(parcel.readString()!!)
                    )

                // Sized like the other creators' arrays; each slot is null until the caller
                // assigns it.
                override fun newArray(size: Int): Array<SegmentRoute?> =
                    arrayOfNulls(size)
            }
        }
    }
}
