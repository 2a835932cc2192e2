/*
 * The defaults are framework colour resources, so a bare MCDPGGameOverlayThemeData() gives a black
 * primary on a white background and surface.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.theme

import androidx.annotation.ColorRes

/** The colours of the game overlay, as colour resources of the host app. */
data class MCDPGGameOverlayThemeData(
    val colors: Colors = Colors(),
) {
    data class Colors(
        @ColorRes val primary: Int = android.R.color.black,
        @ColorRes val background: Int = android.R.color.white,
        @ColorRes val surface: Int = android.R.color.white,
    )
}
