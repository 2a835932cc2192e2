/*
 * Checks the spoken duration text produced with the Dutch and French string providers. Parts equal
 * to zero are left out, a count of 1 takes the singular word and other counts take the plural. An
 * all-zero duration still reads as zero seconds.
 */
package nl.garnolin.mcdpg.amalia.assets

import nl.garnolin.mcdpg.amalia.assets.strings.providers.StringProviderFr
import nl.garnolin.mcdpg.amalia.assets.strings.providers.StringProviderNl
import org.junit.Assert.assertEquals
import org.junit.Test

class AmaliaContentDescriptionFormatterTest {

    @Test
    fun speaksOnlyTheNonZeroPartsWithSingularAndPlural() {
        val dutch = AmaliaContentDescriptionFormatter(StringProviderNl())
        assertEquals("1 uur 2 minuten", dutch.formatDuration(1, 2, 0))
        assertEquals("1 minuut 1 seconde", dutch.formatDuration(0, 1, 1))
        assertEquals("0 seconden", dutch.formatDuration(0, 0, 0))

        val french = AmaliaContentDescriptionFormatter(StringProviderFr())
        assertEquals("2 heures 5 secondes", french.formatDuration(2, 0, 5))
    }
}
