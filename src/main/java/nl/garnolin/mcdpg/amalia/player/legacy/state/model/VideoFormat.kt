/*
 * Holds a video's width and height, derives both aspect ratios on every read, and exposes all four
 * values as a map for emission. Equality and hashing use only width and height.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.Emittable

public class VideoFormat(
    public var width: Int = DEFAULT_WIDTH,
    public var height: Int = DEFAULT_HEIGHT,
) : Emittable {

    /**
     * Height divided by width, so the 1280x720 default gives 0.5625; a zero width yields Infinity
     * or NaN rather than an exception.
     */
    public val heightAspectRatio: Float
        get() = (this.height * 1.0f / this.width * 1.0f).toFloat()

    /**
     * Width divided by height, so 1280x720 gives about 1.778.
     */
    public val widthAspectRatio: Float
        get() = (this.width * 1.0f / this.height * 1.0f).toFloat()

    override fun equals(other: Any?): Boolean {
        if (other == null ||
            other::class != VideoFormat::class
        ) {
            return false
        }
        val otherVideoFormat = other as VideoFormat
        if (this.width != otherVideoFormat.width) {
            return false
        }
        return this.height == otherVideoFormat.height
    }

    override fun hashCode(): Int {
        // Equal formats get equal hashes; 1280x720 gives 1280 * 31 + 720 = 40400.
        return this.width * 31 + this.height
    }

    /**
     * The ratios are computed when the map is built, so it reflects the sizes at that moment.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "width" to width,
            "height" to height,
            "heightAspectRatio" to heightAspectRatio,
            "widthAspectRatio" to widthAspectRatio,
        )
    }

    override fun toString(): String {
        return "VideoFormat(width=$width, height=$height)"
    }

    public companion object {

        private const val DEFAULT_WIDTH = 1280
        private const val DEFAULT_HEIGHT = 720
    }
}
