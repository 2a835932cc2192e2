/*
 * Groups six font resources into one Compose FontFamily, each tied to a weight from Thin to Black,
 * so text using fontFamily picks the file matching its requested weight.
 */
package nl.garnolin.mcdpg.amalia.common.compose.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.common.compose.R as AppResources

@Suppress("unused")
object FontRoboto {
    /**
     * Each entry uses the default upright style, since no style argument is given.
     */
    val fontFamily: FontFamily =
        FontFamily(
            listOf(
                Font(resId = AppResources.font.roboto_thin, weight = FontWeight.Thin),
                Font(resId = AppResources.font.roboto_light, weight = FontWeight.Light),
                Font(resId = AppResources.font.roboto_regular, weight = FontWeight.Normal),
                Font(resId = AppResources.font.roboto_medium, weight = FontWeight.Medium),
                Font(resId = AppResources.font.roboto_bold, weight = FontWeight.Bold),
                Font(resId = AppResources.font.roboto_black, weight = FontWeight.Black),
            ),
        )
}
