/*
 * Renders the playlist page toolbar with a back action and a one-line, ellipsized title taken from
 * the page state.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationToolbar

@Composable
fun VideoPlaylistPageToolbar(state: VideoPlaylistPageState, onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    // Any state other than Content gives a null title, which is shown as empty text.
    val title = (state as? VideoPlaylistPageState.Content)?.pageData?.title

    VideoDestinationToolbar(modifier, onBackClick, false) {
        Text(
            text = title ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
