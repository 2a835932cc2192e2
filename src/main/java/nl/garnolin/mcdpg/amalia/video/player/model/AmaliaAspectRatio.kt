/*
 * Holds a fixed set of aspect ratios, each stored as width divided by height.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

/**
 * Represents aspect ratio scaling of a video.
 */
enum class AmaliaAspectRatio(val ratio: Float) {
    RATIO_16_9(ratio = 16 / 9f),

    RATIO_9_16(ratio = 9 / 16f),

    RATIO_4_3(ratio = 4 / 3f),

    RATIO_3_4(ratio = 3 / 4f),

    RATIO_4_5(ratio = 4 / 5f),

    RATIO_5_4(ratio = 5 / 4f),

    RATIO_1_1(ratio = 1 / 1f);

    companion object {
        val DEFAULT = RATIO_16_9
        /**
         * The value is expected as "W:H", so "4:3" gives RATIO_4_3. For an unknown or malformed
         * value valueOf throws, and the result falls back to 16:9.
         */
        fun from(value: String): AmaliaAspectRatio = runCatching {
            valueOf("RATIO_${value.replace(":", "_")}")
        }.getOrDefault(DEFAULT)
    }
}
