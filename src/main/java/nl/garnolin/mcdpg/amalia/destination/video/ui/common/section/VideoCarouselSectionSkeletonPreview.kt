package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoPosterSkeleton

/**
 * One composable lambda instance that serves every call of the carousel skeleton preview.
 */
@Suppress("ktlint:standard:function-naming")
private val VideoCarouselSectionSkeletonPreview: @Composable () -> Unit = {
    VideoPosterSkeleton()
}
