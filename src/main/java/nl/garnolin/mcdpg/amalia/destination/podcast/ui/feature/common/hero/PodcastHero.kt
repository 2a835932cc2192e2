/*
 * Reusable head of a podcast page: a centred box with a blurred background image sized to its
 * content. On top sits a column with the cover art, the title, an optional subtitle and a button
 * supplied by the caller.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header.BlurredAlbumArt
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * The head of a podcast page: the cover art over a blurred background, the title, an optional
 * second line and the page's button.
 */
@Composable
internal fun PodcastHero(
    primaryText: String,
    secondaryText: String?,
    imgSrc: String,
    bgImgSrc: String,
    onImgClicked: () -> Unit,
    navButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    // The box takes its size from the column it holds.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // matchParentSize lets the blur cover exactly the box's area without making the box any
        // larger.
        BlurredAlbumArt(imageUrl = bgImgSrc, modifier = Modifier.matchParentSize())
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The cover art is a fixed 180dp square and the only clickable part. It has no content
            // description.
            AsyncImage(model = imgSrc, contentDescription = null, modifier = Modifier.size(180.dp).clickable(onClick = onImgClicked))
            Text(primaryText, color = colors.detailHeaderContent, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            // When secondaryText is null nothing is drawn here, so the button moves up.
            secondaryText?.let { Text(it, color = colors.detailHeaderContent, textAlign = TextAlign.Center) }
            // The slot is wrapped in a padded box, so any button gets 12dp of space above it.
            Box(modifier = Modifier.padding(top = 12.dp)) { navButton() }
        }
    }
}
