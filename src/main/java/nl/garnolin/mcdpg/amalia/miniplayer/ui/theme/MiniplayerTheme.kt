/*
 * Holds the miniplayer look in a form ready for drawing. Factory.create reads a
 * MCDPGMiniplayerThemeData once and converts each part: colours are resolved through the context,
 * drawables become resource ids and the title weight goes into a text style, while dimens are
 * shared as given. The result is a snapshot, so changed theme data needs a new create call.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.common.compose.settings.toComposeColor
import nl.garnolin.mcdpg.amalia.common.compose.settings.toComposeFontWeight
import nl.garnolin.mcdpg.amalia.common.compose.settings.toRes

/**
 * The miniplayer's look resolved for drawing: Compose colours, drawable ids, text styles and dimens.
 */
class MiniplayerTheme(
    val colors: Colors,
    val icons: Icons,
    val fonts: MiniplayerFonts,
    val dimens: MCDPGMiniplayerDimens,
) {
    data class Colors(
        val mediaItemTitleColor: Color,
        val mediaItemSubtitleColor: Color,
        val backgroundColor: Color,
        val controlsColor: Color,
        val progressColor: Color,
    )

    /**
     * All four ids are Int, so the arguments must follow the declared field order when building
     * Icons.
     */
    data class Icons(
        @DrawableRes val play: Int,
        @DrawableRes val pause: Int,
        @DrawableRes val skipNext: Int,
        @DrawableRes val close: Int,
    )

    /**
     * Resource colours are read with [context]; the title and subtitle sizes match the media info row.
     */
    class Factory(private val context: Context) {
        fun create(themeData: MCDPGMiniplayerThemeData): MiniplayerTheme = MiniplayerTheme(
            colors = with(themeData.colors) {
                // The arguments are positional and all Color, so their order must match the
                // declared fields, or colours swap without a compile error.
                Colors(
                    mediaItemTitle.toComposeColor(context),
                    mediaItemSubtitle.toComposeColor(context),
                    background.toComposeColor(context),
                    controls.toComposeColor(context),
                    progress.toComposeColor(context),
                )
            },
            icons = with(themeData.icons) { Icons(play.toRes(), pause.toRes(), skipNext.toRes(), close.toRes()) },
            fonts = MiniplayerFonts(
                mediaItemTitle = TextStyle(fontSize = 14.sp, fontWeight = themeData.typography.mediaItemTitleWeight.toComposeFontWeight()),
                mediaItemSubtitle = TextStyle(fontSize = 12.sp),
            ),
            dimens = themeData.dimens,
        )
    }
}
