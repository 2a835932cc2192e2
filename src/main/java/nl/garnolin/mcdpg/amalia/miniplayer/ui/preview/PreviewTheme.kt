/*
 * Defines two fixed miniplayer themes for previews, each building its MCDPGMiniplayerThemeData
 * from hard-coded values, dimens and R.color resource ids. createMiniplayerTheme turns that data
 * into a MiniplayerTheme through MiniplayerTheme.Factory, so it needs a Context while
 * createThemeData does not.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.preview

import android.content.Context

import nl.garnolin.mcdpg.amalia.miniplayer.R
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerColors
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerDimens
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerValues
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MiniplayerTheme

internal enum class PreviewTheme {
    /**
     * Uses an 8f margin and a 4f scale factor, against Freemium's 5f and 5f, plus an
     * accent-colored controls background.
     */
    Selectives {
        override fun createThemeData(): MCDPGMiniplayerThemeData = MCDPGMiniplayerThemeData(
            values = MCDPGMiniplayerValues(
                useDefaultImageViewBuilder = true,
            ),
            dimens = MCDPGMiniplayerDimens(
                defaultMarginDp = 8f,
                activeMinimizeButtonSelectImageScaleFactor = 4f,
            ),
            colors = MCDPGMiniplayerColors(
                controlsBackground = R.color.colorAccent,
                controlButtonBackground = R.color.white_30p,
                seekBarColor = R.color.black,
                controlButtonsColor = R.color.white,
                seekBarTextColor = R.color.white,
                closeButtonColor = R.color.white,
            ),
        )
    },
    /**
     * Differs from Selectives only in dimens, controlsBackground and controlButtonBackground; the
     * other colors and useDefaultImageViewBuilder match.
     */
    Freemium {
        override fun createThemeData(): MCDPGMiniplayerThemeData = MCDPGMiniplayerThemeData(
            values = MCDPGMiniplayerValues(
                useDefaultImageViewBuilder = true,
            ),
            dimens = MCDPGMiniplayerDimens(
                activeMinimizeButtonSelectImageScaleFactor = 5f,
                defaultMarginDp = 5f,
            ),
            colors = MCDPGMiniplayerColors(
                controlsBackground = R.color.white,
                controlButtonBackground = R.color.white_20,
                seekBarColor = R.color.black,
                controlButtonsColor = R.color.white,
                seekBarTextColor = R.color.white,
                closeButtonColor = R.color.white,
            ),
        )
    },
    /**
     * This semicolon closes the entry list, and Kotlin requires it because the enum declares
     * members after it.
     */
    ;

    abstract fun createThemeData(): MCDPGMiniplayerThemeData

    /**
     * Calls createThemeData and builds a new Factory on every invocation, and nothing is cached
     * here.
     */
    fun createMiniplayerTheme(context: Context): MiniplayerTheme = MiniplayerTheme.Factory(context)
        .create(createThemeData())
}
