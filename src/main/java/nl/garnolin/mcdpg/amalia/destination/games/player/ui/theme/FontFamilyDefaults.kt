package nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme

import g1.q_2
import nl.garnolin.mcdpg.amalia.common.compose.font.FontRoboto

@Suppress("UndocumentedPublicClass")
public object FontFamilyDefaults {
    /**
     * Shares the Roboto family from the common font module rather than loading fonts here.
     */
    public val roboto: q_2 = FontRoboto.fontFamily
}
