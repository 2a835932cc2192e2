/*
 * Draws a square headphone glyph tinted with the article audio embed theme, with a thin divider on
 * its trailing edge, plus a preview that renders it inside PreviewRoot.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.audio.article.ui.R
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.theme.LocalArticleAudioEmbedTheme

@Composable
internal fun HeadphoneIcon(modifier: Modifier = Modifier) {
    // Tint and divider colors come from the theme provided higher in the composition.
    val colors = LocalArticleAudioEmbedTheme.current.colors
    // aspectRatio(1f) keeps the row square, so a 48dp-wide slot is also 48dp tall.
    Row(modifier = modifier.aspectRatio(1f), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the icon box the width left after the 1dp divider, so 47dp in a 48dp
        // row.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the glyph as decorative. The 12dp padding on every
            // side shrinks a 47dp box to a 23dp glyph.
            Image(
                painter = painterResource(R.drawable.mcdpg_ic_headphones),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp),
                colorFilter = ColorFilter.tint(colors.onBackground),
            )
        }
        // Vertical divider on the trailing edge
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(
                    colors.divider,
                ),
        )
    }
}

@Preview
@Composable
internal fun PreviewHeadphoneIcon() {
    PreviewRoot {
        HeadphoneIcon()
    }
}
