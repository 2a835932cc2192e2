package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * @suppress
 */
internal val DefaultGroupPreviewVideoBanner = @Composable { PreviewVideoBanner() }

/**
 * Group and name are shown as labels; the empty string leaves the description blank for this
 * entry.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoBanner: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoBanner_0_null",
        "Default Group",
        "PreviewVideoBanner",
        "",
        { PreviewVideoBanner() },
        isDefaultStyle = false,
    )
