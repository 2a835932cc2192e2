/*
 * Defines the closed set of playback states a video player can report, grouped into inactive, ad
 * and content states, each of which can be written to and rebuilt from an Android Parcel. States
 * with a position hold an AmaliaProgress written as a nested parcelable. Error states hold an
 * AmaliaException written through Java serialization. States without data write one marker int
 * that their creator reads back and discards. Each state's companion `from` factory builds it from
 * any other state, passing on the source's progress through getProgressOrUnknown where the target
 * holds progress and ignoring the source otherwise.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.model

import android.os.Parcel
import android.os.Parcelable
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState

/**
 * Sealed, so a `when` over these states in this module can be exhaustive. Adding a state forces
 * every such `when` to handle it.
 */
sealed interface AmaliaVideoPlayerPlaybackState : AmaliaPlayerPlaybackState {

    /**
     * The three inactive states carry no data. They are plain classes, not data classes or
     * objects, so `==` compares identity: two separately built Stopped values are not equal.
     */
    sealed interface Inactive : AmaliaVideoPlayerPlaybackState {
        class Stopped : Inactive {
            companion object {
                /**
                 * The source state is ignored; each call returns a new instance.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Stopped = Stopped()

                @JvmField
                val CREATOR: Parcelable.Creator<Stopped> = object : Parcelable.Creator<Stopped> {
                    override fun createFromParcel(`in`: Parcel): Stopped {
                        // Consumes the marker int from writeToParcel so the parcel position moves
                        // past it. Example: writeInt adds 4 bytes, and this read advances those 4
                        // bytes. Removing only the read or only the write would misalign every
                        // value read after this state from the same parcel.
                        `in`.readInt()
                        return Stopped()
                    }

                    override fun newArray(size: Int): Array<Stopped?> = arrayOfNulls(size)
                }
            }

            /**
             * 0 means the written data holds no file descriptors; the same holds for every state
             * here.
             */
            override fun describeContents(): Int = 0

            // No state to store; a single marker value is written instead.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Same layout and identity-based equality as Stopped: one marker int, no fields.
         */
        class Unstarted : Inactive {
            companion object {
                fun from(other: AmaliaVideoPlayerPlaybackState): Unstarted = Unstarted()

                @JvmField
                val CREATOR: Parcelable.Creator<Unstarted> = object : Parcelable.Creator<Unstarted> {
                    override fun createFromParcel(`in`: Parcel): Unstarted {
                        // Discards the marker written by writeToParcel below, keeping the read and
                        // write in step.
                        `in`.readInt()
                        return Unstarted()
                    }

                    override fun newArray(size: Int): Array<Unstarted?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Same single-marker layout as Stopped and Unstarted.
         */
        class Released : Inactive {
            companion object {
                fun from(other: AmaliaVideoPlayerPlaybackState): Released = Released()

                @JvmField
                val CREATOR: Parcelable.Creator<Released> = object : Parcelable.Creator<Released> {
                    override fun createFromParcel(`in`: Parcel): Released {
                        // Reads and drops the marker so later reads from the same parcel stay
                        // aligned.
                        `in`.readInt()
                        return Released()
                    }

                    override fun newArray(size: Int): Array<Released?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }

    /**
     * Ad states. They repeat the simple names Buffering, Completed, Error, Paused and Playing used
     * under Content, so references must be qualified, for example AdPlaybackState.Buffering.
     */
    sealed interface AdPlaybackState : AmaliaVideoPlayerPlaybackState {
        /**
         * A data class, so two instances with equal progress are equal, unlike the inactive
         * states.
         */
        data class Buffering(override val progress: AmaliaProgress) :
            AdPlaybackState, AmaliaProgressState {
            companion object {
                /**
                 * The new state takes its progress from whatever getProgressOrUnknown yields for
                 * the previous state, so calling code can move between states without tracking
                 * position itself.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Buffering = Buffering(other.getProgressOrUnknown())

                @JvmField
                val CREATOR: Parcelable.Creator<Buffering> = object : Parcelable.Creator<Buffering> {
                    // Reads the nested progress with this class's class loader so the
                    // AmaliaProgress subtype named in the parcel can be resolved. If a null
                    // parcelable was written, the cast to the non-null AmaliaProgress throws
                    // instead of returning a state.
                    override fun createFromParcel(`in`: Parcel): Buffering = Buffering(`in`.readParcelable<AmaliaProgress>(Buffering::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Buffering?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes the progress's class name and contents, which is the one value
                // createFromParcel reads back.
                dest.writeParcelable(progress, flags)
            }
        }

        data class Completed(override val progress: AmaliaProgress) :
            AdPlaybackState, AmaliaProgressState {
            companion object {
                /**
                 * Carries over the source state's progress as the other progress states do.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Completed = Completed(other.getProgressOrUnknown())

                @JvmField
                val CREATOR: Parcelable.Creator<Completed> = object : Parcelable.Creator<Completed> {
                    // Same read as Buffering; the cast throws if the parcel holds null here.
                    override fun createFromParcel(`in`: Parcel): Completed = Completed(`in`.readParcelable<AmaliaProgress>(Completed::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(progress, flags)
            }
        }

        /**
         * The property here is `error`, while Content.Error names its property `exception`.
         */
        data class Error(val error: AmaliaException) : AdPlaybackState {
            companion object {
                /**
                 * Only the passed error is kept; the source state is not consulted.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState, error: AmaliaException): Error = Error(error)

                @JvmField
                val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                    // readSerializable rebuilds the whole exception object graph written below. It
                    // must be the exact counterpart of writeSerializable, or the bytes will not
                    // decode.
                    override fun createFromParcel(`in`: Parcel): Error = Error(`in`.readSerializable() as AmaliaException)
                    override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Compiles only because AmaliaException is Serializable. Anything it references
                // must serialize too, or writing fails at runtime.
                dest.writeSerializable(error)
            }
        }

        /**
         * A data-less ad state written as one marker int, so it uses identity equality like the
         * inactive states.
         */
        class Fetching : AdPlaybackState {
            companion object {
                fun from(other: AmaliaVideoPlayerPlaybackState): Fetching = Fetching()

                @JvmField
                val CREATOR: Parcelable.Creator<Fetching> = object : Parcelable.Creator<Fetching> {
                    override fun createFromParcel(`in`: Parcel): Fetching {
                        // Discards the marker so the parcel stays aligned for anything written
                        // after it.
                        `in`.readInt()
                        return Fetching()
                    }

                    override fun newArray(size: Int): Array<Fetching?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        data class Paused(override val progress: AmaliaProgress) :
            AdPlaybackState, AmaliaProgressState {
            companion object {
                /**
                 * Carries the source state's progress forward, for example when an ad moves from
                 * playing to paused.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Paused = Paused(other.getProgressOrUnknown())

                @JvmField
                val CREATOR: Parcelable.Creator<Paused> = object : Parcelable.Creator<Paused> {
                    // Rebuilds progress with Paused's class loader; a null progress in the parcel
                    // makes the cast throw.
                    override fun createFromParcel(`in`: Parcel): Paused = Paused(`in`.readParcelable<AmaliaProgress>(Paused::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Paused?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(progress, flags)
            }
        }

        data class Playing(override val progress: AmaliaProgress) :
            AdPlaybackState, AmaliaProgressState {
            companion object {
                /**
                 * Progress comes from getProgressOrUnknown on the previous state, such as an ad
                 * that was buffering.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Playing = Playing(other.getProgressOrUnknown())

                @JvmField
                val CREATOR: Parcelable.Creator<Playing> = object : Parcelable.Creator<Playing> {
                    override fun createFromParcel(`in`: Parcel): Playing = Playing(`in`.readParcelable<AmaliaProgress>(Playing::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Playing?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(progress, flags)
            }
        }
    }

    /**
     * Content states. There is no Fetching here, and Seeking exists only under Content.
     */
    sealed interface Content : AmaliaVideoPlayerPlaybackState {

        data class Buffering(override val progress: AmaliaProgress) :
            Content, AmaliaProgressState {
            companion object {
                /**
                 * Same progress carry-over as the ad factories, but producing Content.Buffering.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Buffering = Buffering(other.getProgressOrUnknown())

                @JvmField
                val CREATOR: Parcelable.Creator<Buffering> = object : Parcelable.Creator<Buffering> {
                    // The class loader of Content.Buffering is used, as each class uses its own,
                    // for resolving the nested progress.
                    override fun createFromParcel(`in`: Parcel): Buffering = Buffering(`in`.readParcelable<AmaliaProgress>(Buffering::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Buffering?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(progress, flags)
            }
        }

        data class Completed(override val progress: AmaliaProgress) :
            Content, AmaliaProgressState {
            companion object {
                /**
                 * Keeps the source state's progress, for example the position where playback
                 * ended.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Completed = Completed(other.getProgressOrUnknown())

                @JvmField
                val CREATOR: Parcelable.Creator<Completed> = object : Parcelable.Creator<Completed> {
                    override fun createFromParcel(`in`: Parcel): Completed = Completed(`in`.readParcelable<AmaliaProgress>(Completed::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(progress, flags)
            }
        }

        /**
         * Holds the failure as `exception`, unlike the `error` property of AdPlaybackState.Error.
         */
        data class Error(val exception: AmaliaException) : Content {
            companion object {
                fun from(other: AmaliaVideoPlayerPlaybackState, error: AmaliaException): Error = Error(error)

                @JvmField
                val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                    // The serialized exception is read back and cast; this must mirror the
                    // writeSerializable below.
                    override fun createFromParcel(`in`: Parcel): Error = Error(`in`.readSerializable() as AmaliaException)
                    override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(exception)
            }
        }

        data class Paused(override val progress: AmaliaProgress) : Content,
            AmaliaProgressState {
            companion object {
                /**
                 * Moving to Paused keeps the progress yielded for the previous state.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Paused = Paused(other.getProgressOrUnknown())
                @JvmField
                val CREATOR: Parcelable.Creator<Paused> = object : Parcelable.Creator<Paused> {
                    // The progress read here must have been written with writeParcelable, as in
                    // writeToParcel below.
                    override fun createFromParcel(`in`: Parcel): Paused = Paused(`in`.readParcelable<AmaliaProgress>(Paused::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Paused?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(progress, flags)
            }
        }

        data class Playing(override val progress: AmaliaProgress) : Content,
            AmaliaProgressState {
            companion object {
                /**
                 * Builds the playing state from the previous state's progress, through the same
                 * helper as the other factories.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Playing = Playing(other.getProgressOrUnknown())

                @JvmField
                val CREATOR: Parcelable.Creator<Playing> = object : Parcelable.Creator<Playing> {
                    override fun createFromParcel(`in`: Parcel): Playing = Playing(`in`.readParcelable<AmaliaProgress>(Playing::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Playing?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(progress, flags)
            }
        }

        /**
         * Holds the progress taken from the previous state when built through `from`, not a seek
         * target supplied by a caller.
         */
        data class Seeking(override val progress: AmaliaProgress) : Content,
            AmaliaProgressState {
            companion object {
                /**
                 * Takes progress only through getProgressOrUnknown; the source state is otherwise
                 * ignored.
                 */
                fun from(other: AmaliaVideoPlayerPlaybackState): Seeking = Seeking(other.getProgressOrUnknown())

                @JvmField
                val CREATOR: Parcelable.Creator<Seeking> = object : Parcelable.Creator<Seeking> {
                    // Reads the one progress value written in writeToParcel; a null progress makes
                    // the cast throw.
                    override fun createFromParcel(`in`: Parcel): Seeking = Seeking(`in`.readParcelable<AmaliaProgress>(Seeking::class.java.classLoader) as AmaliaProgress)
                    override fun newArray(size: Int): Array<Seeking?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(progress, flags)
            }
        }
    }
}
