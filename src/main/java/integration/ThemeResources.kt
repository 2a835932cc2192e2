/*
 * Gives the app's colours and fonts as Amalia settings values. Colours and the primary font are
 * single resources. The secondary and default fonts are families pairing regular, medium and bold
 * files with their weights.
 */
package integration

import com.pritefen.R
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFontWeight

/** The app's brand colours and fonts, in the form the Amalia SDK settings take them. */
object ThemeResources {

    fun primaryColor(): AmaliaModuleSettingsColor = AmaliaModuleSettingsColor.Resource(R.color.amalia_primary)

    fun secondaryColor(): AmaliaModuleSettingsColor = AmaliaModuleSettingsColor.Resource(R.color.amalia_secondary)

    /**
     * A single file with no weight variants, so every weight draws from it.
     */
    fun primaryFont(): AmaliaModuleSettingsFont = AmaliaModuleSettingsFont.Resource(R.font.app_font)

    /**
     * The regular entry passes no weight and takes whatever default Resource applies. Medium and
     * bold are tagged 500 and 700, so the family can pick a file by the requested weight.
     */
    fun secondaryFont(): AmaliaModuleSettingsFont = AmaliaModuleSettingsFont.Family(
        listOf(
            AmaliaModuleSettingsFont.Resource(R.font.font_secondary_regular),
            AmaliaModuleSettingsFont.Resource(R.font.font_secondary_medium, AmaliaModuleSettingsFontWeight(500)),
            AmaliaModuleSettingsFont.Resource(R.font.font_secondary_bold, AmaliaModuleSettingsFontWeight(700)),
        )
    )

    /**
     * The same three-weight layout as secondaryFont, built from the Roboto files.
     */
    fun defaultFontFamily(): AmaliaModuleSettingsFont = AmaliaModuleSettingsFont.Family(
        listOf(
            AmaliaModuleSettingsFont.Resource(R.font.roboto_regular),
            AmaliaModuleSettingsFont.Resource(R.font.roboto_medium, AmaliaModuleSettingsFontWeight(500)),
            AmaliaModuleSettingsFont.Resource(R.font.roboto_bold, AmaliaModuleSettingsFontWeight(700)),
        )
    )

    /** The "hln" brand titles in the primary font, every other brand in the secondary font. */
    fun brandFont(brand: String): AmaliaModuleSettingsFont = if (brand == "hln") primaryFont() else secondaryFont()
}
