/*
 * Declares two preview slots for the video carousel skeleton, each typed as a composable lambda.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

private lateinit var videoCarouselSkeletonPreview1: @Composable () -> Unit

private lateinit var videoCarouselSkeletonPreview2: @Composable () -> Unit
