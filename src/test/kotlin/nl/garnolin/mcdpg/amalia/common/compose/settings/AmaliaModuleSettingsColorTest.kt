/*
 * Checks that both kinds of AmaliaModuleSettingsColor turn into the expected Compose color.
 * Robolectric supplies the context used to look up the resource color.
 */
package nl.garnolin.mcdpg.amalia.common.compose.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmaliaModuleSettingsColorTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun literalKeepsItsAlphaAndResourceIsReadFromTheContext() {
        // 0x80FFFFFF is a Long; its alpha byte 0x80 must survive, and toInt gives the same signed
        // ARGB int that toArgb returns.
        val halfWhite = AmaliaModuleSettingsColor.Literal(0x80FFFFFF).toComposeColor(context)
        assertEquals(0x80FFFFFF.toInt(), halfWhite.toArgb())

        // A resource color is read through the context, so android.R.color.black must come back as
        // Compose's Color.Black.
        val black = AmaliaModuleSettingsColor.Resource(android.R.color.black).toComposeColor(context)
        assertEquals(Color.Black, black)
    }
}
