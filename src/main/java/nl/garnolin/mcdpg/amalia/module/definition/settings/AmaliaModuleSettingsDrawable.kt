/*
 * Sealed with a single resource form, so a when over it needs just one branch.
 */
package nl.garnolin.mcdpg.amalia.module.definition.settings

import androidx.annotation.DrawableRes

/**
 * A drawable handed to a module in its settings, given as a drawable resource of the host app.
 */
sealed interface AmaliaModuleSettingsDrawable {
    data class Resource(@DrawableRes val resId: Int) : AmaliaModuleSettingsDrawable
}
