/*
 * Holds a snapshot of playback position for either an ad or content, and the seconds getters treat
 * the stored times as milliseconds by dividing by 1000. Derived values such as the fraction
 * played, the remaining time and rounded buckets are recomputed on every read from the stored
 * fields, never stored. equals, hashCode and toMap are written out by hand over the constructor
 * fields.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import kotlin.math.floor

import nl.garnolin.mcdpg.amalia.model.Emittable

data class Progress(
    val type: Type,
    val position: Long = 0,
    val duration: Long = 0,
    val bufferedPosition: Long = 0,
    val bufferedProgress: Float = 0f,
    val isLive: Boolean = false
) : Emittable {

    /**
     * Fraction played, with duration raised to at least 1 so a zero duration cannot divide by
     * zero, e.g. 30000 of 60000 gives 0.5.
     */
    val progress: Float
        get() = (position / duration.toFloat().coerceAtLeast(1f))

    /**
     * Goes negative if position runs past duration.
     */
    val remaining: Long
        get() = duration - position

    // Position in seconds, rounded down to a multiple of ten
    // e.g: 0 - 9 -> 0
    //      10 - 19 -> 10
    val positionPerTenSeconds: Int
        get() {
            // position / 1000 is Long division, so milliseconds are dropped before floor, e.g.
            // 37500 gives 37, then 3.7, floored to 3, times 10 is 30.
            return (floor(position / 1000 / 10.0) * 10).toInt()
        }

    val positionInSeconds: Int
        get() {
            // Truncates rather than rounds, e.g. 59999 gives 59.
            return (position / 1000).toInt()
        }

    val tenthPercentPlayback: Int
        get() {
            // Truncates the fraction to a whole percent, e.g. 0.785 becomes 78.
            val playbackPercentage = (progress * 100).toInt()

            return when {
                // Each bucket starts two points below its round number, so 78 reports 80 while 77
                // reports 70, and 98 or more reports 100.
                playbackPercentage >= 98 -> 100
                playbackPercentage >= 88 -> 90
                playbackPercentage >= 78 -> 80
                playbackPercentage >= 68 -> 70
                playbackPercentage >= 58 -> 60
                playbackPercentage >= 48 -> 50
                playbackPercentage >= 38 -> 40
                playbackPercentage >= 28 -> 30
                playbackPercentage >= 18 -> 20
                playbackPercentage >= 8 -> 10
                else -> 0
            }
        }

    enum class Type {
        Ad,
        Content
    }

    override fun equals(other: Any?): Boolean { return when {
        (this === other) -> true
        (other !is Progress) -> false
        else -> {
            if (type != other.type) return false
            if (position != other.position) return false
            if (duration != other.duration) return false
            if (bufferedPosition != other.bufferedPosition) return false
            // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, unlike == on
            // plain floats.
            if (bufferedProgress.compareTo(other.bufferedProgress) != 0) return false
            isLive == other.isLive
        }
    } }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + bufferedPosition.hashCode()
        result = 31 * result + bufferedProgress.hashCode()
        result = 31 * result + isLive.hashCode()
        return result
    }

    /**
     * bufferedProgress is left out, while the derived progress and remaining are added.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "type" to type.name,
        "position" to position,
        "duration" to duration,
        "progress" to progress,
        "bufferedPosition" to bufferedPosition,
        "isLive" to isLive,
        "remaining" to remaining
    )
}
