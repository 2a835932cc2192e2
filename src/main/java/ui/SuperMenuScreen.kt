/*
 * Themes the super menu with Material's default dark or light palette by night mode, then fills
 * the screen with a Surface that paints the theme's surface colour and sets the matching content
 * colour for its children.
 */
package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The super menu's frame: the app's light or dark colours over the whole screen. */
@Composable
fun SuperMenuScreen(content: @Composable () -> Unit) {
    MaterialTheme(colors = if (isSystemInDarkTheme()) darkColors() else lightColors()) {
        Surface(Modifier.fillMaxSize(), content = content)
    }
}
