/*
 * Formats a playback speed with at most one fraction digit and no grouping, so 2.0f gives "2" and
 * 1.5f gives "1.5".
 */
package nl.garnolin.mcdpg.amalia.audio.playback.util

import java.text.DecimalFormat

internal object AmaliaSpeedFormatter {

    fun format(speed: Float): String {
        return DecimalFormat().apply {
            isGroupingUsed = false
            minimumFractionDigits = 0
            maximumFractionDigits = 1
            isDecimalSeparatorAlwaysShown = false
        }.format(speed)
    }
}
