package nl.garnolin.mcdpg.amalia.common.compose.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.common.compose.color.ColorProvider
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor

/**
 * Converts an [AmaliaModuleSettingsColor] instance to a Jetpack Compose Color.
 * This method is intended to be used within a Composable context.
 *
 * @return The corresponding Jetpack Compose Color.
 */
@Composable
fun AmaliaModuleSettingsColor.toComposeColor(): Color = toComposeColor(LocalContext.current)

/**
 * Converts an [AmaliaModuleSettingsColor] object to a Compose [Color] object.
 *
 * This function maps different variants of [AmaliaModuleSettingsColor] to their corresponding
 * Compose color representations using the provided [Context].
 *
 * @param context The Android context, used for resolving resource-based colors.
 * @return The equivalent Compose [Color] object for this [AmaliaModuleSettingsColor].
 */
fun AmaliaModuleSettingsColor.toComposeColor(context: Context): Color =
    when (this) {
        is AmaliaModuleSettingsColor.Literal -> ColorProvider.fromLiteral(value)
        is AmaliaModuleSettingsColor.Resource -> ColorProvider.fromRes(context, value)
    }
