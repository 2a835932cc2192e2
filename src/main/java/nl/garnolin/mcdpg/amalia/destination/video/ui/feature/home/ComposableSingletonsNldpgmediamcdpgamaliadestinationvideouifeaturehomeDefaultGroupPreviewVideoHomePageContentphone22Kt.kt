/*
 * Holds a composable lambda that calls PreviewVideoHomePageContent with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable

internal val previewVideoHomePageContentPhone22: @Composable () -> Unit = { PreviewVideoHomePageContent() }
