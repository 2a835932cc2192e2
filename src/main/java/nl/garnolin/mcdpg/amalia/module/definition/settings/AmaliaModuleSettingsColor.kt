/*
 * Sealed, so a when over a settings colour covers both forms without an else branch.
 */
package nl.garnolin.mcdpg.amalia.module.definition.settings

import androidx.annotation.ColorRes

/**
 * A colour handed to a module in its settings: either a colour resource of the host app or a
 * literal ARGB value such as 0xFFFFFFFF.
 */
sealed interface AmaliaModuleSettingsColor {
    data class Resource(@ColorRes val value: Int) : AmaliaModuleSettingsColor

    /**
     * A Long, because ARGB values with a high alpha such as 0xFFFFFFFF do not fit in an Int.
     */
    data class Literal(val value: Long) : AmaliaModuleSettingsColor
}
