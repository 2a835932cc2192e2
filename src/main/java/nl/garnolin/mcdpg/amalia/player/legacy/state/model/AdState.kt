/*
 * Models ad playback as a closed set of phases, where each subclass only fixes its type label and
 * the shared fields live in the base class. A phase change builds the new subclass through its
 * companion from(), which copies the previous state's fields so only the phase changes; clone()
 * does the same while keeping the current phase. toMap() fulfils the Emittable contract, and
 * equals and hashCode compare the type label plus every shared field.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.AdResponse
import nl.garnolin.mcdpg.amalia.model.Emittable

sealed class AdState : Emittable {

    companion object {
        const val AD_EVENT_UNKNOWN = "UNKNOWN"
    }

    /**
     * Each subclass overrides this with its phase name, which toMap, equals, hashCode and toString
     * read.
     */
    @Transient
    open var type = "undefined"

    var isPlaying = false
    var isMuted = false
    var adResponse = AdResponse()
    var progress = Progress(Progress.Type.Ad)
    var volume: Float = 1.0f

    var adEvent: String = AD_EVENT_UNKNOWN

    /**
     * Copies every shared field except type, so the receiver keeps its own phase; progress and
     * adResponse become the same object references as in the source, not duplicates.
     */
    fun copy(from: AdState) {
        isPlaying = from.isPlaying
        isMuted = from.isMuted
        progress = from.progress
        adResponse = from.adResponse
        volume = from.volume
        adEvent = from.adEvent
    }

    /**
     * The when is exhaustive over the sealed subclasses, so adding a phase needs a new branch
     * here; Error gets its reason through the constructor because copy does not touch it.
     */
    fun clone(): AdState {
        val clonedState = when (this) {
            is Completed -> Completed().also { it.copy(this) }
            is Error -> Error(reason).also { it.copy(this) }
            is Buffering -> Buffering().also { it.copy(this) }
            is Fetching -> Fetching().also { it.copy(this) }
            is Idle -> Idle().also { it.copy(this) }
            is Ready -> Ready().also { it.copy(this) }
        }
        return clonedState
    }

    class Completed : AdState() {

        override var type = "Completed"

        companion object {
            fun from(previousState: AdState): Completed {
                val state = Completed()
                state.copy(previousState)
                return state
            }
        }
    }

    class Idle : AdState() {

        override var type = "Idle"

        companion object {
            fun from(previousState: AdState): Idle {
                val state = Idle()
                state.copy(previousState)
                return state
            }
        }
    }

    class Ready : AdState() {

        override var type = "Ready"

        companion object {
            fun from(previousState: AdState): Ready {
                val state = Ready()
                state.copy(previousState)
                return state
            }
        }
    }

    class Buffering : AdState() {

        override var type = "Buffering"

        companion object {
            fun from(previousState: AdState): Buffering {
                val state = Buffering()
                state.copy(previousState)
                return state
            }
        }
    }

    class Fetching : AdState() {

        override var type = "Fetching"

        companion object {
            fun from(previousState: AdState): Fetching {
                val state = Fetching()
                state.copy(previousState)
                return state
            }
        }
    }

    /**
     * The reason is set through the constructor or the mutable property and is left out of copy,
     * equals and hashCode, so two Errors that differ only in reason compare equal.
     */
    class Error(var reason: String) : AdState() {

        override var type = "Error"

        companion object {
            fun from(reason: String, previousState: AdState): Error {
                val state = Error(reason)
                state.copy(previousState)
                return state
            }
        }

        /**
         * Starts from the base map and adds the reason, so an Error's map holds the same keys as
         * any other phase plus reason.
         */
        override fun toMap(): HashMap<String, Any?> {
            val map = super.toMap()
            map["reason"] = reason
            return map
        }

        override fun toString(): String {
            return super.toString() + ", reason = $reason"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps, say, a Ready and a Buffering with identical fields
        // apart, even before type is checked.
        if (javaClass != other?.javaClass) return false

        other as AdState

        if (type != other.type) return false
        if (isPlaying != other.isPlaying) return false
        if (isMuted != other.isMuted) return false
        if (adResponse != other.adResponse) return false
        if (progress != other.progress) return false
        if (volume != other.volume) return false
        if (adEvent != other.adEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + isPlaying.hashCode()
        result = 31 * result + isMuted.hashCode()
        result = 31 * result + adResponse.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + adEvent.hashCode()
        return result
    }

    /**
     * A missing ad result is exported under the ad key as an empty string rather than null, while
     * progress is always nested as its own map.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to type,
            "isPlaying" to isPlaying,
            "isMuted" to isMuted,
            "volume" to volume,
            "ad" to (adResponse.result?.toMap() ?: ""),
            "progress" to progress.toMap(),
            "adEvent" to adEvent
        )
    }

    override fun toString(): String {
        return "MCDPGAdState(adEvent= $adEvent, type='$type', isPlaying=$isPlaying, isMuted=$isMuted, adResponse=$adResponse, progress=$progress, volume=$volume)"
    }

}
