/*
 * Holds a composable lambda that calls PreviewVideoHomePageToolbar with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable

internal val previewVideoHomePageToolbar: @Composable () -> Unit = { PreviewVideoHomePageToolbar() }
