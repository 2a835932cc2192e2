/*
 * Wraps content in a default MaterialTheme and provides the given article audio embed theme and
 * string provider as composition locals, so every composable inside content can read them.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.MaterialTheme
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

@Composable
internal fun Theme(theme: ArticleAudioEmbedTheme, stringProvider: StringProvider, content: @Composable () -> Unit) {
    // Library theme wrapper with all of its defaults
    MaterialTheme {
        // The providers sit inside MaterialTheme, so content sees both the Material defaults and
        // these two locals.
        CompositionLocalProvider(
            LocalArticleAudioEmbedTheme provides theme,
            LocalStringProvider provides stringProvider
        ) {
            content()
        }
    }
}
