/*
 * Converts between PlaybackOptions and a five-letter code made of T, F and U in either case,
 * followed by "_" and the brand. Each letter maps a nullable flag: T to true, F to false, U to
 * null. Position 3 is not read and is always written as U. fromTufTuf looks only at the text
 * before the first "_", so the brand is not parsed back.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackoptions

import nl.garnolin.mcdpg.amalia.model.PlaybackOptions

object TufTufConverter {

    /**
     * Any other length before "_" fails isTufTuf, and the default options are returned.
     */
    private const val TUFTUF_LENGTH = 5

    private const val INDEX_AUTO_PLAY = 0
    private const val INDEX_AUTO_MUTE = 1
    private const val INDEX_SINGLE_PLAY = 2
    private const val INDEX_STICKY = 4

    private fun isTufTuf(value: String) =
        if (value.length == TUFTUF_LENGTH) {
            value.all {
                it in listOf('T', 't', 'U', 'u', 'F', 'f')
            }
        } else {
            false
        }

    /**
     * The else branch cannot be reached after isTufTuf, which admits only these six letters.
     */
    private fun Char.toBoolean() =
        when {
            this == 'U' || this == 'u' -> null
            this == 'F' || this == 'f' -> false
            this == 'T' || this == 't' -> true
            else -> null
        }

    /**
     * Example: "TFUUt_brand" gives autoPlay true, autoMute false, singlePlay null and sticky true.
     */
    fun fromTufTuf(configuration: String) =
        configuration
            .substringBefore("_")
            .let { tufTuf ->
                if (isTufTuf(tufTuf)) {
                    PlaybackOptions(
                        autoPlay = tufTuf[INDEX_AUTO_PLAY].toBoolean(),
                        autoMute = tufTuf[INDEX_AUTO_MUTE].toBoolean(),
                        singlePlay = tufTuf[INDEX_SINGLE_PLAY].toBoolean(),
                        sticky = tufTuf[INDEX_STICKY].toBoolean(),
                    )
                } else {
                    PlaybackOptions()
                }
            }

    /**
     * Example: autoPlay true, autoMute null, singlePlay false, sticky false and brand "x" give
     * "TUFUF_x".
     */
    fun toTufTuf(option: PlaybackOptions) =
        "" +
            (if (option.autoPlay == true) {
                "T"
            } else if (option.autoPlay == false) {
                "F"
            } else {
                "U"
            }) +
            (if (option.autoMute == true) {
                "T"
            } else if (option.autoMute == false) {
                "F"
            } else {
                "U"
            }) +
            (if (option.singlePlay == true) {
                "T"
            } else if (option.singlePlay == false) {
                "F"
            } else {
                "U"
            }) +
            "U" + // index 3 is always written as unknown
            (if (option.sticky == true) {
                "T"
            } else if (option.sticky == false) {
                "F"
            } else {
                "U"
            }) +
            "_" + option.brand
}
