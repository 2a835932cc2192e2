/*
 * Registers PreviewVideoShowPageSkeleton with Showkase in Default Group at a 768 by 1080 dp
 * portrait tablet viewport.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in 8_10, against 8_8 for phone and 8_9 for landscape, so each of the three skeleton
 * entries has its own key.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletontabletportrait810: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageSkeleton-tabletportrait-8_10_null",
    "Default Group",
    "PreviewVideoShowPageSkeleton - tablet portrait - 8",
    "",
    @Composable { PreviewVideoShowPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 768,
    heightDp = 1080
)
