/*
 * Shows the video destination toolbar with a back action and the page title on one line, cut with
 * an ellipsis when too long.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationToolbar

@Composable
internal fun VideoShowsPageToolbar(
    state: VideoShowsPageState,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only Content carries a title, so while Loading this is null and an empty string is shown.
    val title = (state as? VideoShowsPageState.Content)?.pageData?.title
    VideoDestinationToolbar(
        onBack = onBackClick,
        modifier = modifier,
        content = {
            Text(
                text = title ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },)
}
