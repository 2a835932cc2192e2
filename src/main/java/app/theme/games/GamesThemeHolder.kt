/*
 * Builds, once, the fixed look of the games screens and the game player from app resources, and
 * hands both to the games library types as two ready-made bundles. Three private values come
 * first: a light and a dark destination theme with the same structure but different colors, and
 * one player theme. The init block then packs the light and dark themes into gamesThemes. It also
 * derives a second player theme from the first for playerThemesData. Every value holds resource
 * ids or settings wrappers around them rather than resolved colors, fonts or drawables, so nothing
 * here needs a Context, and callers only read the two public fields.
 */
package app.theme.games

import com.pritefen.R
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.MCDPGGameDestinationPlayerThemesData
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsDrawable

/**
 * As a Kotlin object, its property initializers and init block run once, in the order they appear,
 * on first access. So gamesThemes and playerThemesData are already assigned by the time any caller
 * can read them. Being internal, it can be reached only from inside this module. Each theme is a
 * separate literal, so a change to one shared value, such as the logo or the feedback icon, must
 * be repeated in every theme that uses it.
 */
internal object GamesThemeHolder {
    /**
     * It is declared without an initializer, so Kotlin requires the init block to assign it
     * exactly once. It receives lightTheme as the first argument and darkTheme as the second, and
     * that order is set only by position in the constructor call.
     */
    val gamesThemes: MCDPGGamesDestinationThemes
    /**
     * It is assigned only in init. It holds playerTheme followed by a variant whose default text
     * color is games_highlight instead of games_primary_400, and nothing in this object says which
     * consumer picks which.
     */
    val playerThemesData: MCDPGGameDestinationPlayerThemesData

    /**
     * Light destination theme. Its main accent is games_primary_400: the branding toolbar
     * background, the active tab icon and text, the primary, dialog and watch buttons, and link
     * text. The secondary and play buttons invert it, with a games_area_background fill and
     * games_primary_400 text and stroke. Every button uses stroke width 4f and all caps, except
     * the dynamic touchpoint button at 5f. Branding.Icons and the watch and play capitalisation
     * are passed by position next to named arguments. Kotlin accepts that only while each sits in
     * its declared slot, so reordering those constructor parameters would break or shift them.
     */
    private val lightTheme =
            MCDPGGamesDestinationThemes.GamesDestinationTheme(
                themeType = MCDPGGamesDestinationThemes.ThemeType.Light,
                branding =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding(
                        MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Icons(logoImageDrawable = R.drawable.ic_toolbar_game_logo),
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Colors(brandingToolbarBackground = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400)),
                    ),
                typography =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography(
                        title = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(fontResId = R.font.font_secondary_bold, textColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_200)),
                        body = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(fontResId = R.font.font_secondary_medium, textColor = AmaliaModuleSettingsColor.Resource(R.color.games_text_default)),
                        caption = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(fontResId = R.font.font_secondary_regular, textColor = AmaliaModuleSettingsColor.Resource(R.color.games_text_caption)),
                    ),
                toolbar =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar(
                        Colors =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Colors(
                                toolbarFloating = AmaliaModuleSettingsColor.Resource(R.color.white),
                                toolbarIconTint = AmaliaModuleSettingsColor.Resource(R.color.games_primary_300),
                                toolbarShadow = AmaliaModuleSettingsColor.Resource(R.color.white),
                            ),
                        icons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Icons(toolbarNavigationIcon = R.drawable.icon_back),
                    ),
                Tabs =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs(
                        icon = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(tabInactive = AmaliaModuleSettingsColor.Resource(R.color.games_primary_100), tabActive = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400)),
                        text = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(tabInactive = AmaliaModuleSettingsColor.Resource(R.color.games_tab_text_inactive), tabActive = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400)),
                    ),
                buttons =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons(
                        cta =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Cta(
                                primaryButton =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                            ),
                                        strokeWidth = 4f,
                                        capitalisation = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                                secondaryButton =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_area_background),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                            ),
                                        strokeWidth = 4f,
                                        capitalisation = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                            ),
                        dialog =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Dialog(
                                button =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                            ),
                                        strokeWidth = 4f,
                                        capitalisation = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                            ),
                        link =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Link(
                                textColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                            ),
                    ),
                Spotlight =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight(
                        buttons =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Buttons(
                                watch =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                            ),
                                        strokeWidth = 4f,
                                        MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                                play =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_area_background),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                            ),
                                        strokeWidth = 4f,
                                        MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                            ),
                        image =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Image(
                                width = 120,
                                height = 160,
                            ),
                    ),
                premiumLabels =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.PremiumLabels(
                        premiumLabelBg = R.drawable.premium_label_overlay_bg,
                    ),
                feedback =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Feedback(
                        icons =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Feedback.Icons(
                                feedbackIcon =
                                    R.drawable.ic_feedback,
                            ),
                    ),
                dynamicTouchpoint =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.DynamicTouchPoint(
                        dynamicBundle =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.DynamicTouchPoint.DynamicBundle(
                                colors =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.DynamicTouchPoint.DynamicBundle.Colors(
                                        backgroundColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                        backgroundStrokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_touchpoint_stroke),
                                        accentColor = AmaliaModuleSettingsColor.Resource(R.color.games_touchpoint_accent),
                                        chartBorderColor = AmaliaModuleSettingsColor.Resource(R.color.games_touchpoint_button),
                                        chartFillColor = AmaliaModuleSettingsColor.Resource(R.color.games_touchpoint_chart_fill),
                                    ),
                                button =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_touchpoint_button),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.games_touchpoint_stroke),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_touchpoint_stroke),
                                            ),
                                        strokeWidth = 5f,
                                        capitalisation = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                            ),
                    ),
                coachmark =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.CoachMark(
                        colors =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.CoachMark.Colors(
                                backgroundColor = AmaliaModuleSettingsColor.Resource(R.color.games_coachmark_background),
                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                arrowAnchorColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                            ),
                    ),
            )

    /**
     * Dark destination theme. It mirrors lightTheme field for field but swaps games_primary_400
     * for games_primary_500 in branding and buttons. It makes active tabs and link text white and
     * tints toolbar icons with games_area_background. Title and caption use the games_dark_text
     * colors, while body uses games_primary_600. The touchpoint uses a white accent, a scarlet
     * chart border and button, and a lipstick fill. The logo, navigation icon, fonts, stroke
     * widths, spotlight image size of 120 by 160, premium label, feedback icon and coachmark are
     * identical to lightTheme. The primary button width 4f and the caption color are passed by
     * position, so parameter order matters here too.
     */
    private val darkTheme =
            MCDPGGamesDestinationThemes.GamesDestinationTheme(
                themeType = MCDPGGamesDestinationThemes.ThemeType.Dark,
                branding =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding(
                        MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Icons(logoImageDrawable = R.drawable.ic_toolbar_game_logo),
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Colors(brandingToolbarBackground = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500)),
                    ),
                typography =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography(
                        title = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(fontResId = R.font.font_secondary_bold, textColor = AmaliaModuleSettingsColor.Resource(R.color.games_dark_text_title)),
                        body = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(fontResId = R.font.font_secondary_medium, textColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_600)),
                        caption = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(fontResId = R.font.font_secondary_regular, AmaliaModuleSettingsColor.Resource(R.color.games_dark_text_caption)),
                    ),
                toolbar =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar(
                        Colors =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Colors(
                                toolbarFloating = AmaliaModuleSettingsColor.Resource(R.color.white),
                                toolbarIconTint = AmaliaModuleSettingsColor.Resource(R.color.games_area_background),
                                toolbarShadow = AmaliaModuleSettingsColor.Resource(R.color.white),
                            ),
                        icons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Icons(toolbarNavigationIcon = R.drawable.icon_back),
                    ),
                Tabs =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs(
                        icon = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(tabInactive = AmaliaModuleSettingsColor.Resource(R.color.games_dark_tab_icon_inactive), tabActive = AmaliaModuleSettingsColor.Resource(R.color.white)),
                        text = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(tabInactive = AmaliaModuleSettingsColor.Resource(R.color.games_dark_tab_text_inactive), tabActive = AmaliaModuleSettingsColor.Resource(R.color.white)),
                    ),
                buttons =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons(
                        cta =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Cta(
                                primaryButton =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                            ),
                                        4f,
                                        MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                                secondaryButton =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_area_background),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                            ),
                                        strokeWidth = 4f,
                                        capitalisation = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                            ),
                        dialog =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Dialog(
                                button =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                            ),
                                        strokeWidth = 4f,
                                        MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                            ),
                        link =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Link(
                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                            ),
                    ),
                Spotlight =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight(
                        buttons =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Buttons(
                                watch =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                            ),
                                        strokeWidth = 4f,
                                        MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                                play =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_area_background),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_500),
                                            ),
                                        strokeWidth = 4f,
                                        MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                            ),
                        image =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Image(
                                width = 120,
                                height = 160,
                            ),
                    ),
                premiumLabels =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.PremiumLabels(
                        premiumLabelBg = R.drawable.premium_label_overlay_bg,
                    ),
                feedback =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Feedback(
                        icons =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Feedback.Icons(
                                feedbackIcon =
                                    R.drawable.ic_feedback,
                            ),
                    ),
                dynamicTouchpoint =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.DynamicTouchPoint(
                        dynamicBundle =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.DynamicTouchPoint.DynamicBundle(
                                colors =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.DynamicTouchPoint.DynamicBundle.Colors(
                                        backgroundColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                        backgroundStrokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_touchpoint_stroke),
                                        accentColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                        chartBorderColor = AmaliaModuleSettingsColor.Resource(R.color.scarlet),
                                        chartFillColor = AmaliaModuleSettingsColor.Resource(R.color.lipstick),
                                    ),
                                button =
                                    MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                                        colors =
                                            MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                                                containerColor = AmaliaModuleSettingsColor.Resource(R.color.scarlet),
                                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                                strokeColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                            ),
                                        strokeWidth = 5f,
                                        capitalisation = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Capitalisation.AllCaps,
                                    ),
                            ),
                    ),
                coachmark =
                    MCDPGGamesDestinationThemes.GamesDestinationTheme.CoachMark(
                        colors =
                            MCDPGGamesDestinationThemes.GamesDestinationTheme.CoachMark.Colors(
                                backgroundColor = AmaliaModuleSettingsColor.Resource(R.color.games_coachmark_background),
                                textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                arrowAnchorColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                            ),
                    ),
            )

    /**
     * Single player theme shared by both entries of playerThemesData. Its buttons use NoTransform
     * capitalisation and a 5F stroke, while the destination themes use all caps. Its icons are
     * wrapped in AmaliaModuleSettingsDrawable.Resource, while the destination themes pass raw
     * drawable ids. Its title font is medium rather than the destination's bold. In the bottom
     * sheet, the secondary button fill reuses games_sheet_accent, the same as
     * closeBackgroundColor, with white text and stroke. The primary button keeps the
     * games_primary_400 fill and stroke.
     */
    private val playerTheme =
            MCDPGGameDestinationPlayerThemesData.PlayerTheme(
                colors =
                    MCDPGGameDestinationPlayerThemesData.PlayerTheme.Colors(
                        textColorDefault = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                        higlightColor = AmaliaModuleSettingsColor.Resource(R.color.games_highlight),
                        PlayerBackgroundColor = AmaliaModuleSettingsColor.Resource(R.color.black),
                    ),
                icons =
                    MCDPGGameDestinationPlayerThemesData.PlayerTheme.Icons(
                        closeIcon = AmaliaModuleSettingsDrawable.Resource(R.drawable.ic_close),
                        underlineIcon = AmaliaModuleSettingsDrawable.Resource(R.drawable.ic_underlline),
                        uncheckedOptionIcon = AmaliaModuleSettingsDrawable.Resource(R.drawable.ic_check_unchecked),
                        correctOptionIcon = AmaliaModuleSettingsDrawable.Resource(R.drawable.ic_check_correct),
                        incorrectOptionIcon = AmaliaModuleSettingsDrawable.Resource(R.drawable.ic_check_incorrect),
                    ),
                fonts =
                    MCDPGGameDestinationPlayerThemesData.PlayerTheme.Fonts(
                        titleFontResId = R.font.font_secondary_medium,
                        textFontResId = R.font.font_secondary_regular,
                    ),
                bottomSheet =
                    MCDPGGameDestinationPlayerThemesData.PlayerTheme.BottomSheet(
                        backgroundColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                        closeBackgroundColor = AmaliaModuleSettingsColor.Resource(R.color.games_sheet_accent),
                        handleColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                        primaryButton =
                            MCDPGGameDestinationPlayerThemesData.PlayerTheme.Button(
                                colors =
                                    MCDPGGameDestinationPlayerThemesData.PlayerTheme.Button.Colors(
                                        containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                        textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                        strokeColor = AmaliaModuleSettingsColor.Resource(R.color.games_primary_400),
                                    ),
                                strokeWidth = 5F,
                                MCDPGGameDestinationPlayerThemesData.PlayerTheme.Button.Capitalisation.NoTransform,
                            ),
                        secondaryButton =
                            MCDPGGameDestinationPlayerThemesData.PlayerTheme.Button(
                                colors =
                                    MCDPGGameDestinationPlayerThemesData.PlayerTheme.Button.Colors(
                                        containerColor = AmaliaModuleSettingsColor.Resource(R.color.games_sheet_accent),
                                        textColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                        strokeColor = AmaliaModuleSettingsColor.Resource(R.color.white),
                                    ),
                                strokeWidth = 5F,
                                MCDPGGameDestinationPlayerThemesData.PlayerTheme.Button.Capitalisation.NoTransform,
                            ),
                    ),
            )

    /**
     * It must stay below all three private values. Kotlin runs object initializers in textual
     * order, so placed above them this block would read them before their initializers ran.
     */
    init {
        // The light and dark argument order matches the themeType each theme carries. Keep the two
        // aligned if either one is changed or swapped.
        gamesThemes = MCDPGGamesDestinationThemes(lightTheme, darkTheme)
        // The second player theme differs from the first only in its default text color.
        playerThemesData =
            MCDPGGameDestinationPlayerThemesData(
                playerTheme,
                playerTheme.copy(
                    colors = playerTheme.colors.copy(textColorDefault = AmaliaModuleSettingsColor.Resource(R.color.games_highlight)),
                ),
            )
    }
}
