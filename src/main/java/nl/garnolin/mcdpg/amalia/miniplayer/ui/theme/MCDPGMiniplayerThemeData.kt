/*
 * Plain holders for the host's miniplayer look, grouped as dimens, colours, icons and typography;
 * MiniplayerTheme.Factory turns the colour, icon and weight settings into Compose values and
 * drawable ids.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsDrawable
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFontWeight

/**
 * The host app's look of the miniplayer, as handed to [nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiModule].
 */
data class MCDPGMiniplayerThemeData(
    val dimens: MCDPGMiniplayerDimens,
    val colors: MCDPGMiniplayerColors,
    val icons: MCDPGMiniplayerIcons,
    val typography: MCDPGMiniplayerTypography,
)

/**
 * Passed through to MiniplayerTheme unchanged; the margin is in dp.
 */
data class MCDPGMiniplayerDimens(
    val defaultMarginDp: Float,
    val activeMinimizeButtonSelectImageScaleFactor: Float,
)

data class MCDPGMiniplayerColors(
    val mediaItemTitle: AmaliaModuleSettingsColor,
    val mediaItemSubtitle: AmaliaModuleSettingsColor,
    val background: AmaliaModuleSettingsColor,
    val controls: AmaliaModuleSettingsColor,
    val progress: AmaliaModuleSettingsColor,
)

/**
 * Each drawable becomes a resource id through toRes.
 */
data class MCDPGMiniplayerIcons(
    val play: AmaliaModuleSettingsDrawable,
    val pause: AmaliaModuleSettingsDrawable,
    val skipNext: AmaliaModuleSettingsDrawable,
    val close: AmaliaModuleSettingsDrawable,
)

/**
 * Only the title weight can be set here; the factory fixes the title and subtitle sizes.
 */
data class MCDPGMiniplayerTypography(
    val mediaItemTitleWeight: AmaliaModuleSettingsFontWeight,
)
