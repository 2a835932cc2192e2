/*
 * Draws an article teaser as one column: an optional cropped image, a single accent line joining
 * whichever markers apply, the bold headline, the optional intro, and then the caller's extra
 * content. ArticleCardStyle supplies the background, text and accent colours, with preset light
 * and dark styles.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.appcompat.content.res.AppCompatResources
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import image.TeaserImage

/** The colours of an [ArticleCard]. */
data class ArticleCardStyle(val background: Color, val text: Color, val accent: Color) {
    companion object {
        val standardLight = ArticleCardStyle(Color.White, Color(0xFF292929), Color(0xFFC8102E))
        val standardDark = ArticleCardStyle(Color(0xFF1E1E1E), Color(0xFFF2F2F2), Color(0xFFFF6B6B))
    }
}

/**
 * A section's article teaser: image (its placeholder: no image is fetched), label or time, headline,
 * intro and the article's markers (live, video, advertorial, location, comments).
 */
@Composable
fun ArticleCard(
    image: TeaserImage,
    headline: String?,
    paidContent: Boolean,
    commentCount: Int?,
    commentsEnabled: Boolean,
    live: Boolean,
    location: String?,
    advertorial: Boolean,
    video: Boolean,
    timeOrLabel: String?,
    publicationDate: String?,
    showImage: Boolean,
    contentDescription: String,
    modifier: Modifier = Modifier,
    introText: String?,
    style: ArticleCardStyle,
    showPlayIcon: Boolean,
    content: @Composable () -> Unit,
) {
    // The caller's description is set on the column's semantics, so the card carries it as a
    // whole.
    Column(modifier.fillMaxWidth().background(style.background).padding(12.dp).semantics { this.contentDescription = contentDescription }) {
        if (showImage) {
            // Only image.placeholder is drawn, never image.url, filling the width at 160 dp high
            // and cropped to fit.
            Image(rememberDrawablePainter(AppCompatResources.getDrawable(LocalContext.current, image.placeholder)), null, Modifier.fillMaxWidth().height(160.dp), contentScale = ContentScale.Crop)
        }
        // listOfNotNull drops absent markers. For example, live with timeOrLabel "10:05",
        // showPlayIcon set, and 3 comments enabled gives "LIVE · 10:05 · Video · 3 reacties".
        val markers = listOfNotNull(
            "LIVE".takeIf { live }, timeOrLabel, location, publicationDate,
            "Video".takeIf { video || showPlayIcon }, "Plus".takeIf { paidContent }, "Advertorial".takeIf { advertorial },
            commentCount?.takeIf { commentsEnabled }?.let { "$it reacties" },
        )
        // With no markers there is no marker line at all, rather than an empty text.
        if (markers.isNotEmpty()) Text(markers.joinToString(" · "), color = style.accent, fontSize = 12.sp)
        // A null headline still draws an empty bold text.
        Text(headline.orEmpty(), color = style.text, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        introText?.let { Text(it, color = style.text, fontSize = 14.sp) }
        content()
    }
}
