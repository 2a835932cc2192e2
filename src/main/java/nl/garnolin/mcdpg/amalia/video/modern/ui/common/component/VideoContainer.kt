/*
 * Wraps content in a Box filled with the current LocalVideoColors background; the background is
 * chained after the caller's modifier, so any padding the caller adds stays outside the filled
 * area.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors

@Composable
fun VideoContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier =
            modifier
                .background(color = LocalVideoColors.current.background),
        content = content,
    )
}
