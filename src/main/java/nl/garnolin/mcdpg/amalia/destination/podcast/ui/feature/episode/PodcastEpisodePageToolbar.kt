/*
 * Renders the episode page's top bar from its PodcastEpisodePageState and turns every tap into a
 * PodcastEpisodePageAction for onAction, never navigating directly. While the state is Loading or
 * Error, only the back button and the image are shown, so no action can refer to episode data that
 * isn't there yet.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * Back button and the host's toolbar image; once the episode is shown, its bookmark toggle (when
 * bookmarking is on) and share button (when it can be shared).
 */
@Composable
internal fun PodcastEpisodePageToolbar(
    state: PodcastEpisodePageState,
    toolbarIconRes: Int?,
    isBookmarkingEnabled: Boolean,
    onAction: (PodcastEpisodePageAction) -> Unit,
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onAction(PodcastEpisodePageAction.NavigateUp) }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, provideString(StringKey.Common.ContentDescription.Back), tint = colors.titleText)
        }
        toolbarIconRes?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.height(24.dp)) }
        Spacer(modifier = Modifier.weight(1f))
        // The smart cast to Content lets this branch read bookmarkState and shareRequest. The
        // trailing controls appear only once the state reaches Content.
        if (state is PodcastEpisodePageState.Content) {
            if (isBookmarkingEnabled) {
                // The label says what a tap will do: a bookmarked episode shows Remove, and any
                // other shows Add.
                val key = if (state.bookmarkState) StringKey.Common.ContentDescription.Bookmark.Remove else StringKey.Common.ContentDescription.Bookmark.Add
                // The bookmark control is clickable text rather than an icon. Its 8dp padding
                // comes after clickable, so the padding is part of the tap area.
                Text(
                    text = provideString(key),
                    color = colors.titleText,
                    fontSize = 12.sp,
                    modifier = Modifier.clickable { onAction(PodcastEpisodePageAction.ToggleBookmark(state.bookmarkState)) }.padding(8.dp),
                )
            }
            // A null shareRequest, such as an episode without share info, hides the share button.
            // The non-null request is captured in the Share action.
            state.shareRequest?.let { request ->
                IconButton(onClick = { onAction(PodcastEpisodePageAction.Share(request)) }) {
                    Icon(Icons.Filled.Share, provideString(StringKey.Common.ContentDescription.Share), tint = colors.titleText)
                }
            }
        }
    }
}
