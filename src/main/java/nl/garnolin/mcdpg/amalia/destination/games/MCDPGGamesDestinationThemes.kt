/*
 * Describes the games destination's look as plain values supplied by the host: one theme for light
 * and one for dark. Each theme is a tree of nested classes for branding, typography, toolbar,
 * tabs, buttons, spotlight, premium labels, feedback, the dynamic touchpoint and the coachmark.
 * Drawables and fonts are Android resource ids and colours are AmaliaModuleSettingsColor values,
 * and nothing here resolves or checks them. Most classes are data classes that compare by value,
 * while GamesDestinationTheme and Toolbar are plain classes that compare by identity.
 */
package nl.garnolin.mcdpg.amalia.destination.games

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor

/**
 * The light and the dark theme of the games destination, handed to it by the host app in
 * [AmaliaDestinationGamesSettings]. Colours are host colours, icons and fonts host resources.
 */
public data class MCDPGGamesDestinationThemes(
    val lightTheme: GamesDestinationTheme,
    val darkTheme: GamesDestinationTheme,
) {
    /**
     * A theme states which mode it is for; nothing here checks that lightTheme carries Light or
     * darkTheme carries Dark.
     */
    public enum class ThemeType { Light, Dark }

    /**
     * One theme. The host passes the tabs and the spotlight as `Tabs` and `Spotlight`, names a
     * property can't share with its nested class, so they are kept as [tabs] and [spotlight].
     */
    public class GamesDestinationTheme(
        val themeType: ThemeType,
        val branding: Branding,
        val typography: Typography,
        val toolbar: Toolbar,
        Tabs: Tabs,
        val buttons: Buttons,
        Spotlight: Spotlight,
        val premiumLabels: PremiumLabels,
        val feedback: Feedback,
        val dynamicTouchpoint: DynamicTouchPoint,
        val coachmark: CoachMark,
    ) {
        val tabs: Tabs = Tabs

        val spotlight: Spotlight = Spotlight

        public data class Branding(val icons: Icons, val colors: Colors) {
            public data class Icons(@DrawableRes val logoImageDrawable: Int)

            public data class Colors(val brandingToolbarBackground: AmaliaModuleSettingsColor)
        }

        public data class Typography(val title: Entry, val body: Entry, val caption: Entry) {
            public data class Entry(@FontRes val fontResId: Int, val textColor: AmaliaModuleSettingsColor)
        }

        /**
         * The same pattern as tabs and spotlight: the constructor parameter Colors is stored as
         * the property colors.
         */
        public class Toolbar(Colors: Colors, val icons: Icons) {
            val colors: Colors = Colors

            public data class Colors(
                val toolbarFloating: AmaliaModuleSettingsColor,
                val toolbarIconTint: AmaliaModuleSettingsColor,
                val toolbarShadow: AmaliaModuleSettingsColor,
            )

            public data class Icons(@DrawableRes val toolbarNavigationIcon: Int)
        }

        /**
         * One pair of inactive and active colours is given for the tab icons and another for the
         * tab labels.
         */
        public data class Tabs(val icon: TabColors, val text: TabColors) {
            public data class TabColors(val tabInactive: AmaliaModuleSettingsColor, val tabActive: AmaliaModuleSettingsColor)
        }

        /**
         * A button: its colours, the width of its stroke and how its label is capitalised.
         */
        public data class Button(val colors: Colors, val strokeWidth: Float, val capitalisation: Capitalisation) {
            /**
             * These three colours, with strokeWidth from the enclosing Button, are shared by every
             * games button kind: CTA, dialog, spotlight and touchpoint.
             */
            public data class Colors(
                val containerColor: AmaliaModuleSettingsColor,
                val textColor: AmaliaModuleSettingsColor,
                val strokeColor: AmaliaModuleSettingsColor,
            )

            /**
             * AllCaps is the only value, so every games button carries that capitalisation.
             */
            public enum class Capitalisation { AllCaps }
        }

        /**
         * Call-to-action buttons come as a primary and secondary pair, dialogs use a single
         * button, and links carry only a text colour.
         */
        public data class Buttons(val cta: Cta, val dialog: Dialog, val link: Link) {
            public data class Cta(val primaryButton: Button, val secondaryButton: Button)

            public data class Dialog(val button: Button)

            public data class Link(val textColor: AmaliaModuleSettingsColor)
        }

        /**
         * Spotlight has its own nested Buttons, so inside this class that name means
         * Spotlight.Buttons, not the theme's Buttons.
         */
        public data class Spotlight(val buttons: Buttons, val image: Image) {
            public data class Buttons(val watch: Button, val play: Button)

            /**
             * Width and height are plain Ints with no unit given in this code.
             */
            public data class Image(val width: Int, val height: Int)
        }

        public data class PremiumLabels(@DrawableRes val premiumLabelBg: Int)

        public data class Feedback(val icons: Icons) {
            public data class Icons(@DrawableRes val feedbackIcon: Int)
        }

        /**
         * Nesting goes two levels down: the touchpoint holds a dynamic bundle with its own colours
         * and one button of the shared Button shape.
         */
        public data class DynamicTouchPoint(val dynamicBundle: DynamicBundle) {
            public data class DynamicBundle(val colors: Colors, val button: Button) {
                public data class Colors(
                    val backgroundColor: AmaliaModuleSettingsColor,
                    val backgroundStrokeColor: AmaliaModuleSettingsColor,
                    val accentColor: AmaliaModuleSettingsColor,
                    val chartBorderColor: AmaliaModuleSettingsColor,
                    val chartFillColor: AmaliaModuleSettingsColor,
                )
            }
        }

        public data class CoachMark(val colors: Colors) {
            public data class Colors(
                val backgroundColor: AmaliaModuleSettingsColor,
                val textColor: AmaliaModuleSettingsColor,
                val arrowAnchorColor: AmaliaModuleSettingsColor,
            )
        }
    }
}
