/*
 * Keeps PreviewHomePageSkeleton wrapped in a stored composable lambda that takes no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable

internal val previewHomePageSkeletonTabletPortrait35: @Composable () -> Unit = { PreviewHomePageSkeleton() }
