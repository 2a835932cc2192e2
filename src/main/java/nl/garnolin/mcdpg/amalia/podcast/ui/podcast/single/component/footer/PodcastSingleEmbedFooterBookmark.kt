/*
 * Draws a full-width, tappable footer row with a bookmark icon and label that switch between add
 * and remove versions based on `state.isBookmarked`. A tap reports the current flag to the caller,
 * which performs the actual toggle. A preview function renders it with mock state.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.podcast.ui.R
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.MockPodcastSingleEmbedState
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.PodcastSingleEmbedState

@Composable
fun PodcastSingleEmbedFooterBookmark(
    state: PodcastSingleEmbedState,
    onBookmarkClick: (Boolean) -> Unit
) {
    // Remembered so the same source survives recomposition; combined with `indication = null`
    // below, pressing the row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Used as the click label for accessibility services, so it names the action a tap will
    // perform (remove when already bookmarked).
    val contentDescription = if (state.isBookmarked) {
        provideString(key = StringKey.Common.ContentDescription.Bookmark.Remove)
    } else {
        provideString(key = StringKey.Common.ContentDescription.Bookmark.Add)
    }

    val text = if (state.isBookmarked) {
        provideString(key = StringKey.Media.Audio.Bookmark.Remove)
    } else {
        provideString(key = StringKey.Media.Audio.Bookmark.Add)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClickLabel = contentDescription,
                onClick = { onBookmarkClick(state.isBookmarked) }
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same flag as the texts, keeping icon, label and click label in step.
        val iconId = if (state.isBookmarked) {
            R.drawable.mcdpg_ic_podcast_bookmark_saved
        } else {
            R.drawable.mcdpg_ic_podcast_bookmark_add
        }

        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            tint = Color.White
        )
        Text(
            text = text,
            modifier = Modifier.semantics {
                this.contentDescription = text
            },
            fontSize = 14.sp,
            color = Color.White
        )
    }
}

@Composable
internal fun PreviewPodcastSingleEmbedFooterBookmark() {
    // Uses the default mock state and a no-op callback, so taps do nothing in the preview.
    PodcastSingleEmbedFooterBookmark(
        state = MockPodcastSingleEmbedState.default,
        onBookmarkClick = {}
    )
}
