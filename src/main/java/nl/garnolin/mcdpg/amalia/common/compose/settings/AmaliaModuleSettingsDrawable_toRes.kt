package nl.garnolin.mcdpg.amalia.common.compose.settings

import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsDrawable

/**
 * Retrieves resource from an AmaliaModuleSettingsDrawable
 */
@DrawableRes
fun AmaliaModuleSettingsDrawable.toRes(): Int =
    when (this) {
        is AmaliaModuleSettingsDrawable.Resource -> resId
    }
