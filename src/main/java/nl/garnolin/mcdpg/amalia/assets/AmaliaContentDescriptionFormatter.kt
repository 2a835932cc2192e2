/*
 * Turns a duration split into hours, minutes and seconds into one spoken sentence. Each unit's
 * wording is looked up through the injected string provider, so the language follows that
 * provider.
 */
package nl.garnolin.mcdpg.amalia.assets

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * Builds the spoken form of values that are shown in a compact form, such as 1:02:05.
 */
class AmaliaContentDescriptionFormatter(private val stringProvider: StringProvider) {

    /**
     * Speaks each non-zero part, e.g. "1 uur 2 minuten"; a zero duration is spoken as 0 seconds.
     */
    fun formatDuration(hours: Long, minutes: Int, seconds: Int): String {
        // Parts whose value is zero are dropped.
        val parts = buildList {
            if (hours > 0) add(stringProvider(StringKey.Common.ContentDescription.Duration.Hours(hours.toInt())))
            if (minutes > 0) add(stringProvider(StringKey.Common.ContentDescription.Duration.Minutes(minutes)))
            // Seconds is added when non-zero or when nothing came before, so (0, 0, 0) still reads
            // as "0 seconden" in Dutch.
            if (seconds > 0 || isEmpty()) add(stringProvider(StringKey.Common.ContentDescription.Duration.Seconds(seconds)))
        }
        // Parts are joined with single spaces in hours, minutes, seconds order; (1, 0, 5) in Dutch
        // gives "1 uur 5 seconden".
        return parts.joinToString(" ")
    }
}
