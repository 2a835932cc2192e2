/*
 * Shows an audio duration as small themed text and gives screen readers a separate spoken
 * description. The duration's contentDescription is placed into a localised string through
 * StringKey and provideString, and the result is attached to the Text's semantics. Colours and
 * typography are read from LocalArticleAudioEmbedTheme while composing.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.ArticleAudioMockData
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration

@Composable
internal fun DurationText(
    duration: AmaliaAccessibleDuration
) {
    val colors = LocalArticleAudioEmbedTheme.current.colors
    val typography = LocalArticleAudioEmbedTheme.current.typography

    // Resolved in composition; the semantics block itself is not composable
    val contDesc = StringKey.Media.Audio.Embed.Article.DurationContentDescription(
        spokenMinutes = duration.contentDescription
    ).provideString()

    // formattedText is only what is shown on screen. The semantics contentDescription gives screen
    // readers the localised phrase about spoken minutes in its place.
    Text(
        text = duration.formattedText,
        modifier = Modifier.semantics {
            contentDescription = contDesc
        },
        color = colors.onBackground,
        style = typography.small
    )
}

@ComponentPreview
@Composable
internal fun PreviewDurationText() {
    PreviewRoot {
        // The preview renders the mock accessible duration from ArticleAudioMockData.
        DurationText(ArticleAudioMockData.accessibleDuration)
    }
}
