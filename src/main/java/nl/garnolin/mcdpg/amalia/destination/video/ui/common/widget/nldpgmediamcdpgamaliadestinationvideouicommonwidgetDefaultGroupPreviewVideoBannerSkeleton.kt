package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * @suppress
 */
internal val DefaultGroupPreviewVideoBannerSkeleton = @Composable { PreviewVideoBannerSkeleton() }

/**
 * The skeleton gets its own entry and id, so it can be viewed apart from the loaded banner.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoBannerSkeleton: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoBannerSkeleton_0_null",
        "Default Group",
        "PreviewVideoBannerSkeleton",
        "",
        { PreviewVideoBannerSkeleton() },
        isDefaultStyle = false,
    )
