package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

/**
 * @suppress
 */
internal val DefaultGroupPreviewVideoCarousel = @Composable { PreviewVideoCarousel() }
