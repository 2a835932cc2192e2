package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Fonts used by the Miniplayer UI components.
 *
 * @param mediaItemTitle The [TextStyle] used for media item titles.
 * @param mediaItemSubtitle The [TextStyle] used for media item subtitles.
 */
data class MiniplayerFonts(
    val mediaItemTitle: TextStyle,
    val mediaItemSubtitle: TextStyle,
)
