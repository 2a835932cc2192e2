/*
 * Keeps PreviewVideoHomePageContent wrapped in a stored composable lambda that takes no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable

internal val previewVideoHomePageContentTabletPortrait24: @Composable () -> Unit = { PreviewVideoHomePageContent() }
