package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * @suppress
 */
internal val DefaultGroupPreviewVideoCarousel = @Composable { PreviewVideoCarousel() }

/**
 * isDefaultStyle is false, so this entry is not marked as using the default style.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoCarousel: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoCarousel_0_null",
        "Default Group",
        "PreviewVideoCarousel",
        "",
        { PreviewVideoCarousel() },
        isDefaultStyle = false,
    )
