/*
 * Exposes the Roboto font family for the games player theme.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme

import androidx.compose.ui.text.font.FontFamily
import nl.garnolin.mcdpg.amalia.common.compose.font.FontRoboto

@Suppress("UndocumentedPublicClass")
public object FontFamilyDefaults {
    /**
     * Reuses FontRoboto.fontFamily rather than defining a separate font.
     */
    public val roboto: FontFamily = FontRoboto.fontFamily
}
