/*
 * Keeps a single composable lambda, which calls PreviewVideoTagItem, for the
 * DefaultGroupPreviewVideoTagItem browser entry to render.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import androidx.compose.runtime.Composable

object DefaultGroupPreviewVideoTagItemComposableSingletons {
    internal val lambda1: @Composable () -> Unit = {
        PreviewVideoTagItem()
    }
}
