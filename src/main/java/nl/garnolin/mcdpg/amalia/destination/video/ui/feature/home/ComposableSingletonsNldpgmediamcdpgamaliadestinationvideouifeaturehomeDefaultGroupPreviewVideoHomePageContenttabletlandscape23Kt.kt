/*
 * Stores a no-argument composable lambda that does nothing but call PreviewVideoHomePageContent.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable

internal val previewVideoHomePageContentTabletLandscape23: @Composable () -> Unit = { PreviewVideoHomePageContent() }
