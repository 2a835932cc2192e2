/*
 * Module-internal value holder with a single flag for showing the background image.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

internal data class MCDPGMiniplayerValues(
    val showBackgroundImage: Boolean,
)
