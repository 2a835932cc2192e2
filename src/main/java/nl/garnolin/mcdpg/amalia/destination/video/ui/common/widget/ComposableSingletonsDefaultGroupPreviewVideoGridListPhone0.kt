/*
 * Stores one composable lambda calling PreviewVideoGridList without arguments, like both tablet
 * grid-list lambdas.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val previewVideoGridListPhoneContent: @Composable () -> Unit = @Composable {
    PreviewVideoGridList()
}
