/*
 * Stores one composable lambda whose body matches the phone and portrait grid-list lambdas.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val previewVideoGridListTabletLandscapeContent: @Composable () -> Unit = @Composable {
    PreviewVideoGridList()
}
