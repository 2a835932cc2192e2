/*
 * Composable entry point that renders the article audio embed with host-supplied styling. It pulls
 * the string provider and article settings from the Koin context and converts the settings'
 * colours and font. It builds a theme that follows the system dark mode and wraps the embed in it.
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
internal fun Root(
    articleId: String,
    imageUrl: String,
    shareUrl: String,
) {
    val stringProvider = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<StringProvider>()
    val settings = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaAudioArticleSettings>()
    val color = settings.color.toComposeColor()
    val onColor = settings.onColor.toComposeColor()
    val font = settings.font.toFontFamily()
    // The theme is rebuilt on recomposition, so it switches when the system dark setting changes.
    val theme = ArticleAudioEmbedThemeProvider.create(isSystemInDarkTheme(), color, onColor, font)
    Theme(theme, stringProvider) {
        // Only the three arguments come from the caller; the other metadata fields are fixed here.
        ArticleAudioEmbed(MCDPGArticleAudioMetadata(articleId, "", imageUrl, shareUrl, false))
    }
}
