/*
 * Renders VideoTagPageContent from getPreviewVideoTagPageContentState, with back and link
 * callbacks that do nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import androidx.compose.runtime.Composable

internal val contentLambda1: @Composable () -> Unit = @Composable {
    VideoTagPageContent(getPreviewVideoTagPageContentState(), onBackClick = {}, onLinkClick = { _, _ -> })
}
