/*
 * Registers PreviewVideoShowPageSkeleton with Showkase in Default Group at 1080 by 720 dp, a
 * landscape tablet viewport.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Shares its lambda and group with the phone skeleton entry. Only the key suffix, the display name
 * and the dimensions differ.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletontabletlandscape89: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageSkeleton-tabletlandscape-8_9_null",
    "Default Group",
    "PreviewVideoShowPageSkeleton - tablet landscape - 8",
    "",
    @Composable { PreviewVideoShowPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 1080,
    heightDp = 720
)
