/*
 * Builds the article audio embed's theme from the injected settings and the system dark-mode flag,
 * then renders ArticleAudioEmbed with the given metadata inside Theme. Theme also receives the
 * injected string provider.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.article.AmaliaAudioArticleSettings
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.Theme
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.provider.ArticleAudioEmbedThemeProvider
import nl.garnolin.mcdpg.amalia.common.compose.settings.toComposeColor
import nl.garnolin.mcdpg.amalia.common.compose.settings.toFontFamily
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

@Composable
internal fun ArticleAudioEmbedRoot(metadata: MCDPGArticleAudioMetadata) {
    // Both dependencies are resolved by type from the Amalia Koin context each time this function
    // recomposes.
    val stringProvider: StringProvider = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get()
    val settings: AmaliaAudioArticleSettings = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get()

    val color = settings.color.toComposeColor()
    val onColor = settings.onColor.toComposeColor()
    val font = settings.font.toFontFamily()
    // This is read during composition, so a change of system theme recomposes this function and
    // rebuilds the theme.
    val isDark = isSystemInDarkTheme()
    val theme = ArticleAudioEmbedThemeProvider.create(isDark, color, onColor, font)

    // ArticleAudioEmbed is rendered as Theme's content, with the theme built above and the
    // injected string provider.
    Theme(theme = theme, stringProvider = stringProvider) {
        ArticleAudioEmbed(metadata = metadata)
    }
}
