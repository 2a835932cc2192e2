package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * @suppress
 */
internal val DefaultGroupPreviewVideoCarouselSkeleton = @Composable { PreviewVideoCarouselSkeleton() }

/**
 * The id ends in _0_null, matching the pattern of the other single-entry previews in this package.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoCarouselSkeleton: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoCarouselSkeleton_0_null",
        "Default Group",
        "PreviewVideoCarouselSkeleton",
        "",
        { PreviewVideoCarouselSkeleton() },
        isDefaultStyle = false,
    )
