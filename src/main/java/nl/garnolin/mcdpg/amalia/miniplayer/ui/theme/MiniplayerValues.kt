/*
 * Public value holder with a single flag for showing the background image.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

data class MiniplayerValues(
    val showBackgroundImage: Boolean,
)
