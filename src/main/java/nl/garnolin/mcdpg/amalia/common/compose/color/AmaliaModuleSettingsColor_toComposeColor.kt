/*
 * Converts module color settings into a Compose color. It must run in composition because resource
 * colors need the current Android context.
 */
package nl.garnolin.mcdpg.amalia.common.compose.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor

@Composable
internal fun AmaliaModuleSettingsColor.toComposeColor(): androidx.compose.ui.graphics.Color =
    when (this) {
        is AmaliaModuleSettingsColor.Literal -> ColorProvider.fromLiteral(value)
        is AmaliaModuleSettingsColor.Resource -> ColorProvider.fromRes(LocalContext.current, value)
    }
