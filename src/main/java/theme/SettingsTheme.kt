/*
 * Wraps settings content in a Material theme whose palette follows the configuration's night mode,
 * switching between the library's default dark and light colours on recomposition.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/** The settings screens' theme: light or dark as the app's night mode is. */
@Composable
fun SettingsTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = if (isSystemInDarkTheme()) darkColors() else lightColors(), content = content)
}
