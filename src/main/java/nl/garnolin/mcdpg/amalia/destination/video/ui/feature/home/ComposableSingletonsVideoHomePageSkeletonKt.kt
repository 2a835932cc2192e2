/*
 * Stores VideoHomePageSkeleton as a composable lambda that passes no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.Composable

internal val videoHomePageSkeletonPreview: @Composable () -> Unit = { VideoHomePageSkeleton() }
