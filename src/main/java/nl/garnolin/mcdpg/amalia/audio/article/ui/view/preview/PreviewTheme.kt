/*
 * Builds a preview theme and a locale-specific string provider, then hands both to Theme around
 * the given content.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import nl.garnolin.mcdpg.amalia.assets.strings.StringProviderFactory
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.Theme
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale

@Composable
fun PreviewTheme(
    isDarkTheme: Boolean,
    locale: AmaliaSdkLocale,
    content: @Composable () -> Unit
) {
    val stringProviderFactory = remember { StringProviderFactory() }
    // Keyed on locale, so the string provider is rebuilt only when the locale changes; the factory
    // above is kept across recompositions.
    val stringProvider = remember(locale) {
        stringProviderFactory.createFromLocale(
            locale
        )
    }
    Theme(
        PreviewThemeProvider.create(
            isDarkTheme = isDarkTheme
        ),
        stringProvider
    ) {
        content()
    }
}
