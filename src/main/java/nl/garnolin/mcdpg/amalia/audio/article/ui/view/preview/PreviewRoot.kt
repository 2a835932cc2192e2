/*
 * Wraps preview content in PreviewTheme, defaulting to the light theme and the NL locale so
 * callers may pass only the content.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale

@Composable
fun PreviewRoot(
    isDarkTheme: Boolean = false,
    locale: AmaliaSdkLocale = AmaliaSdkLocale.NL,
    content: @Composable () -> Unit
) {
    PreviewTheme(isDarkTheme, locale, content)
}
