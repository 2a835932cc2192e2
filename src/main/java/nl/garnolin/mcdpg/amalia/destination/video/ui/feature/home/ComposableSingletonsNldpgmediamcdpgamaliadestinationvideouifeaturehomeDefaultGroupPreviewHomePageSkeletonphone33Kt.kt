/*
 * Holds a composable lambda that calls PreviewHomePageSkeleton with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable

internal val previewHomePageSkeletonPhone33: @Composable () -> Unit = { PreviewHomePageSkeleton() }
