/*
 * Stores a no-argument composable lambda that does nothing but call PreviewHomePageSkeleton.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable

internal val previewHomePageSkeletonTabletLandscape34: @Composable () -> Unit = { PreviewHomePageSkeleton() }
