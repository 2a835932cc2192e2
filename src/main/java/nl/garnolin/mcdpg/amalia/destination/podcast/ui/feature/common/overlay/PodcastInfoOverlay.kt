/*
 * Full-screen, scrollable view of a podcast's title, image and description, with a close button
 * that calls back to the caller. The caller decides whether it is shown.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * Covers the page with the full title, image and description; the close button dismisses it.
 */
@Composable
internal fun PodcastInfoOverlay(
    information: PodcastInfo,
    onCloseClicked: () -> Unit,
) {
    val theme = LocalPodcastDestinationTheme.current
    // fillMaxSize with the background colour hides the page behind. The scroll is applied before
    // the padding, so the padding scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the title the rest of the row, so a long title wraps instead of
            // pushing the close button out.
            Text(
                text = information.title,
                color = theme.colors.titleText,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f).padding(top = 12.dp),
            )
            // The close icon has a localised content description and is tinted in the title
            // colour.
            IconButton(onClick = onCloseClicked) {
                Icon(Icons.Filled.Close, provideString(StringKey.Common.ContentDescription.Close), tint = theme.colors.titleText)
            }
        }
        // The image is full width at its own height. It has no content description, so screen
        // readers skip it.
        AsyncImage(model = information.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp))
        // The description uses the theme's large body style.
        Text(text = information.description, style = theme.typography.largeBody)
    }
}
