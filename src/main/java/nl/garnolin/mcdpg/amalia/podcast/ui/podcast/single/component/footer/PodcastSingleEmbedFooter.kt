/*
 * Renders the footer row of a single podcast embed from a PodcastSingleEmbedState. It can show a
 * premium badge, a position/duration progress label when the content is not live, and a bullet
 * separator followed by the bookmark control when bookmarking is enabled. Each part depends only
 * on its own state flag. Bookmark clicks pass straight through to onBookmarkClick, and the preview
 * renders the mock default state.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.MockPodcastSingleEmbedState
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.PodcastSingleEmbedState

@Composable
internal fun PodcastSingleEmbedFooter(
    state: PodcastSingleEmbedState,
    onBookmarkClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Marking the row as a traversal group makes screen readers visit its children together, in
    // order, before moving on to other elements.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics { isTraversalGroup = true },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (state.isPremium) {
            // The null description marks the badge as decorative, so accessibility services skip
            // it.
            Image(
                painter = painterResource(state.premiumResId),
                contentDescription = null,
            )
        }
        if (!state.isLive) {
            val position: AmaliaAccessibleDuration = state.position
            val duration: AmaliaAccessibleDuration = state.duration
            // The spoken progress is built from the accessible form of each duration rather than
            // from the terse "position / duration" text.
            val contDesc = provideString(
                StringKey.Common.ContentDescription.Progress(
                    position.contentDescription,
                    duration.contentDescription,
                )
            )
            // clearAndSetSemantics replaces the visual text's semantics, so screen readers
            // announce only contDesc.
            Text(
                text = "${position.formattedText} / ${duration.formattedText}",
                modifier = Modifier.clearAndSetSemantics { contentDescription = contDesc },
                color = Color.White,
                fontSize = 14.sp,
            )
        }
        if (state.isBookmarkEnabled) {
            // The separator's semantics are cleared so the bullet is never read aloud.
            Text(
                text = "•",
                modifier = Modifier.clearAndSetSemantics {},
                color = Color.White,
            )
            PodcastSingleEmbedFooterBookmark(
                state = state,
                onBookmarkClick = onBookmarkClick,
            )
        }
    }
}

@Composable
fun PodcastSingleEmbedFooterPreview() {
    // The preview uses a fixed 48 dp size, which may clip the row's content.
    PodcastSingleEmbedFooter(
        state = MockPodcastSingleEmbedState.default,
        onBookmarkClick = {},
        modifier = Modifier.size(48.dp),
    )
}
