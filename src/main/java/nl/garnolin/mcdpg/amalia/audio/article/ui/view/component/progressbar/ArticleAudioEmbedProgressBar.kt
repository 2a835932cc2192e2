/*
 * Builds a loading bar by filling a lazy row with one drawable repeated over and over, each copy
 * tinted with the theme's progress colour. The line and wave variants differ only in the drawable
 * they pass, and the caller's modifier sets the bar's size.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.progressbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.audio.article.ui.R
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme

/**
 *  Shared composable for both [ArticleAudioEmbedProgressBarLine] and [ArticleAudioEmbedProgressBarWave]
 *      to imitate loading animation of required audio data.
 *  Uses [LazyRow] to provide an infinite progress loading of the requested audio data.
 */
@Composable
fun ArticleAudioEmbedProgressBar(
    @DrawableRes segmentRes: Int,
    modifier: Modifier = Modifier
) {
    val colors = LocalArticleAudioEmbedTheme.current.colors
    // The caller's modifier goes on the row itself, so its width and height bound the whole bar.
    LazyRow(modifier) {
        // With Int.MAX_VALUE items the row has practically no end, but LazyRow composes only the
        // segments that fit in view.
        items(count = Int.MAX_VALUE) {
            // Each segment fills the row height and ContentScale.Fit keeps its aspect ratio. With
            // the preview's 10 dp height, every segment is scaled to 10 dp tall. The null
            // description leaves these repeated images out of accessibility.
            Image(
                painter = painterResource(id = segmentRes),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colors.progress)
            )
        }
    }
}

@Composable
fun PreviewArticleAudioEmbedProgressBar() {
    ArticleAudioEmbedProgressBar(
        segmentRes = R.drawable.mcdpg_ic_article_audio_progress_wave,
        modifier = Modifier
            .width(270.dp)
            .height(10.dp)
    )
}
