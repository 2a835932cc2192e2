/*
 * Models the audio player's playback states as a sealed hierarchy with two branches. Inactive
 * states carry no data. Content states carry progress, a play-when-ready flag or an exception.
 * Every state is Parcelable, so each writeToParcel must write exactly the fields, in the same
 * order, that its companion CREATOR reads back. The companion from factories build a new state
 * from the one it replaces: they carry progress over through getProgressOrUnknown, and Seeking
 * also takes the flag through isPlayWhenReady, while the inactive states and Error ignore the
 * previous state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import android.os.Parcel
import android.os.Parcelable

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.ext.isPlayWhenReady
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress

/**
 * Being sealed, its direct subtypes must sit in this package and module, so a when over a state
 * can cover Inactive and Content without an else branch.
 */
sealed interface AmaliaAudioPlayerPlaybackState : AmaliaPlayerPlaybackState {

    sealed interface Inactive : AmaliaAudioPlayerPlaybackState {

        /**
         * A plain class rather than a data class or object, so two Unstarted instances are never
         * equal under equals; match this state with is, not ==.
         */
        class Unstarted : Inactive {
            companion object {
                /**
                 * The previous state is ignored and a fresh instance is returned each call, so no
                 * progress or flag survives the move into this state.
                 */
                fun from(other: AmaliaAudioPlayerPlaybackState): Unstarted {
                    return Unstarted()
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Unstarted> = object : Parcelable.Creator<Unstarted> {
                    override fun createFromParcel(parcel: Parcel): Unstarted {
                        // Reads and discards the placeholder Int written by writeToParcel;
                        // skipping this read would leave the parcel position one Int behind for
                        // any value read after this state.
                        parcel.readInt()
                        return Unstarted()
                    }

                    override fun newArray(size: Int): Array<Unstarted?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * This state has no fields; a single placeholder Int is written.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            /**
             * No file descriptors are written, so the content flags are 0; the same holds for
             * every state here.
             */
            override fun describeContents(): Int = 0
        }

        /**
         * Same shape as Unstarted: no fields, identity equality, and a placeholder Int that
         * writeToParcel and CREATOR must both handle.
         */
        class Released : Inactive {
            companion object {
                fun from(other: AmaliaAudioPlayerPlaybackState): Released {
                    return Released()
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Released> = object : Parcelable.Creator<Released> {
                    override fun createFromParcel(parcel: Parcel): Released {
                        // Consumes the placeholder Int so the parcel stays aligned with what
                        // writeToParcel wrote.
                        parcel.readInt()
                        return Released()
                    }

                    override fun newArray(size: Int): Array<Released?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * This state has no fields; a single placeholder Int is written.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Same shape as Unstarted and Released; from drops whatever the previous state carried.
         */
        class Stopped : Inactive {
            companion object {
                fun from(other: AmaliaAudioPlayerPlaybackState): Stopped {
                    return Stopped()
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Stopped> = object : Parcelable.Creator<Stopped> {
                    override fun createFromParcel(parcel: Parcel): Stopped {
                        // Consumes the placeholder Int so the parcel stays aligned with what
                        // writeToParcel wrote.
                        parcel.readInt()
                        return Stopped()
                    }

                    override fun newArray(size: Int): Array<Stopped?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * This state has no fields; a single placeholder Int is written.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            override fun describeContents(): Int = 0
        }
    }

    /**
     * States tied to loaded content; all of them except Error expose progress through
     * AmaliaAudioProgressState.
     */
    sealed interface Content : AmaliaAudioPlayerPlaybackState {
        /**
         * A data class, so equality compares playWhenReady and progress; two Buffering states with
         * the same values are equal, unlike the inactive states.
         */
        data class Buffering(val playWhenReady: Boolean, override val progress: AmaliaProgress) : Content, AmaliaAudioProgressState {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Buffering> = object : Parcelable.Creator<Buffering> {
                    override fun createFromParcel(parcel: Parcel): Buffering {
                        // Reads the flag before the progress, matching writeToParcel, and decodes
                        // the Int as non-zero means true, so 1 gives true and 0 gives false; the
                        // !! throws if the parcel holds a null progress.
                        return Buffering(parcel.readInt() != 0, parcel.readParcelable(Buffering::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<Buffering?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Unlike Seeking.from, the play-when-ready flag comes from the caller rather than
                 * from the previous state; only progress is taken from other.
                 */
                fun from(other: AmaliaAudioPlayerPlaybackState, playWhenReady: Boolean): Buffering {
                    return Buffering(playWhenReady, other.getProgressOrUnknown())
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The Boolean is stored as an Int, 1 or 0, which CREATOR turns back with != 0.
                out.writeInt(if (playWhenReady) 1 else 0)
                // Flags are passed on unchanged so the nested progress is written under the same
                // write context.
                out.writeParcelable(progress, flags)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Holds only progress; from keeps the previous state's progress so a finished track still
         * reports where it ended.
         */
        data class Completed(override val progress: AmaliaProgress) : Content, AmaliaAudioProgressState {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Completed> = object : Parcelable.Creator<Completed> {
                    override fun createFromParcel(parcel: Parcel): Completed {
                        // The nested progress is read with this class's loader, and the !! turns a
                        // null entry into an exception rather than a state with missing progress.
                        return Completed(parcel.readParcelable(Completed::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<Completed?> {
                        return arrayOfNulls(size)
                    }
                }

                fun from(other: AmaliaAudioPlayerPlaybackState): Completed {
                    return Completed(other.getProgressOrUnknown())
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(progress, flags)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * The only Content state without progress; it does not implement AmaliaAudioProgressState,
         * so code that needs progress must handle it separately.
         */
        data class Error(val exception: AmaliaException) : Content {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                    override fun createFromParcel(parcel: Parcel): Error {
                        // Expects the Serializable written by writeToParcel and casts it to
                        // AmaliaException; any other object in that slot makes the cast throw.
                        return Error(parcel.readSerializable() as AmaliaException)
                    }

                    override fun newArray(size: Int): Array<Error?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * The state is built from the given error alone; the previous state, and any
                 * progress it held, is dropped.
                 */
                fun from(other: AmaliaAudioPlayerPlaybackState, error: AmaliaException): Error {
                    return Error(error)
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The exception goes through Java serialization, so AmaliaException and everything
                // it references must be Serializable for this write to succeed.
                out.writeSerializable(exception)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Holds only progress, so a pause keeps the position of the state it replaces through
         * getProgressOrUnknown.
         */
        data class Paused(override val progress: AmaliaProgress) : Content, AmaliaAudioProgressState {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Paused> = object : Parcelable.Creator<Paused> {
                    override fun createFromParcel(parcel: Parcel): Paused {
                        return Paused(parcel.readParcelable(Paused::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<Paused?> {
                        return arrayOfNulls(size)
                    }
                }

                fun from(other: AmaliaAudioPlayerPlaybackState): Paused {
                    return Paused(other.getProgressOrUnknown())
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(progress, flags)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Holds only progress; moving from Paused to Playing through from keeps the same progress
         * value.
         */
        data class Playing(override val progress: AmaliaProgress) : Content, AmaliaAudioProgressState {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Playing> = object : Parcelable.Creator<Playing> {
                    override fun createFromParcel(parcel: Parcel): Playing {
                        return Playing(parcel.readParcelable(Playing::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<Playing?> {
                        return arrayOfNulls(size)
                    }
                }

                fun from(other: AmaliaAudioPlayerPlaybackState): Playing {
                    return Playing(other.getProgressOrUnknown())
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(progress, flags)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Carries the play-when-ready flag next to progress, so the flag survives a seek and the
         * next state can be chosen from it.
         */
        data class Seeking(val playWhenReady: Boolean, override val progress: AmaliaProgress) : Content, AmaliaAudioProgressState {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Seeking> = object : Parcelable.Creator<Seeking> {
                    override fun createFromParcel(parcel: Parcel): Seeking {
                        return Seeking(parcel.readInt() != 0, parcel.readParcelable(Seeking::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<Seeking?> {
                        return arrayOfNulls(size)
                    }
                }

                fun from(other: AmaliaAudioPlayerPlaybackState): Seeking {
                    // Both values come from the state being replaced: if isPlayWhenReady reports
                    // true for it, this seek keeps true, and progress is kept or replaced by the
                    // unknown value.
                    return Seeking(other.isPlayWhenReady(), other.getProgressOrUnknown())
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The write order, flag then progress, must match the read order in CREATOR, or
                // the Boolean would be read from the progress bytes.
                out.writeInt(if (playWhenReady) 1 else 0)
                out.writeParcelable(progress, flags)
            }

            override fun describeContents(): Int = 0
        }
    }
}
