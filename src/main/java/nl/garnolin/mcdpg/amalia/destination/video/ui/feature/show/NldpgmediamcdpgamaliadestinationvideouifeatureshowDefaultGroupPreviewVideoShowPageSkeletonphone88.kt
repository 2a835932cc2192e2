/*
 * Registers the no-argument PreviewVideoShowPageSkeleton composable with Showkase in Default
 * Group. It is sized 360 by 640 dp for a portrait phone viewport.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key and the display name both carry the phone label and the index 8, so a rename should
 * update both together.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletonphone88: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageSkeleton-phone-8_8_null",
    "Default Group",
    "PreviewVideoShowPageSkeleton - phone - 8",
    "",
    @Composable { PreviewVideoShowPageSkeleton() },
    isDefaultStyle = false,
    widthDp = 360,
    heightDp = 640
)
