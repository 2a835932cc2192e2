/*
 * Holds the player's look as values supplied by the host: a light and a dark PlayerTheme, each
 * with colours, icons, fonts and the bottom sheet's styling. Icons here are
 * AmaliaModuleSettingsDrawable values rather than raw resource ids, while fonts stay @FontRes ids.
 * Every class is a data class, so themes compare by value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme

import androidx.annotation.FontRes
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsDrawable

/**
 * The light and the dark theme of the games player, handed to it by the host app in
 * [nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerSettings].
 */
public data class MCDPGGameDestinationPlayerThemesData(
    val lightTheme: PlayerTheme,
    val darkTheme: PlayerTheme,
) {
    public data class PlayerTheme(
        val colors: Colors,
        val icons: Icons,
        val fonts: Fonts,
        val bottomSheet: BottomSheet,
    ) {
        /**
         * Property names are part of the public API the host fills in, so renaming one breaks the
         * host's code.
         */
        public data class Colors(
            val textColorDefault: AmaliaModuleSettingsColor,
            val higlightColor: AmaliaModuleSettingsColor,
            val PlayerBackgroundColor: AmaliaModuleSettingsColor,
        )

        public data class Icons(
            val closeIcon: AmaliaModuleSettingsDrawable,
            val underlineIcon: AmaliaModuleSettingsDrawable,
            val uncheckedOptionIcon: AmaliaModuleSettingsDrawable,
            val correctOptionIcon: AmaliaModuleSettingsDrawable,
            val incorrectOptionIcon: AmaliaModuleSettingsDrawable,
        )

        /**
         * Titles and body text take separate font resources, each checked only by lint.
         */
        public data class Fonts(@FontRes val titleFontResId: Int, @FontRes val textFontResId: Int)

        /**
         * The bottom sheet carries two buttons of this file's own Button type, not the destination
         * theme's Button.
         */
        public data class BottomSheet(
            val backgroundColor: AmaliaModuleSettingsColor,
            val closeBackgroundColor: AmaliaModuleSettingsColor,
            val handleColor: AmaliaModuleSettingsColor,
            val primaryButton: Button,
            val secondaryButton: Button,
        )

        /**
         * A button: its colours, the width of its stroke and how its label is capitalised.
         */
        public data class Button(val colors: Colors, val strokeWidth: Float, val capitalisation: Capitalisation) {
            /**
             * Container, label and stroke colours, with the stroke drawn at the enclosing Button's
             * strokeWidth.
             */
            public data class Colors(
                val containerColor: AmaliaModuleSettingsColor,
                val textColor: AmaliaModuleSettingsColor,
                val strokeColor: AmaliaModuleSettingsColor,
            )

            /**
             * NoTransform is the only value, so player button labels keep the case they are given,
             * unlike the destination's AllCaps.
             */
            public enum class Capitalisation { NoTransform }
        }
    }
}
