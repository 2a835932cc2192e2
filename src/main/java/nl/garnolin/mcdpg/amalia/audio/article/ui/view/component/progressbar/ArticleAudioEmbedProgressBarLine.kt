/*
 * Passes the line segment drawable to the shared progress bar, which gives the straight-line
 * loading variant. The caller's modifier is passed through unchanged.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.audio.article.ui.R
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot

/**
 * Progress bar line variant for the shared composable [ArticleAudioEmbedProgressBar]
 */
@Composable
fun ArticleAudioEmbedProgressBarLine(modifier: Modifier = Modifier) {
    ArticleAudioEmbedProgressBar(
        segmentRes = R.drawable.mcdpg_ic_article_audio_progress_line,
        modifier = modifier
    )
}

@Composable
fun PreviewArticleAudioEmbedProgressBarLine() {
    // The preview wraps the line bar in PreviewRoot and passes no modifier, so it relies on the
    // default Modifier.
    PreviewRoot { ArticleAudioEmbedProgressBarLine() }
}
