/*
 * Holds one composable lambda that renders VideoShowsPageContent from
 * previewVideoShowsPageContentState, passing three callbacks that all do nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$VideoShowsPageContentKt` {
  internal var lambda_1: @Composable () -> Unit = {
    VideoShowsPageContent(
      previewVideoShowsPageContentState,
      { -> },
      { _, _ ->
      },
      { -> },
    )
  }
}
