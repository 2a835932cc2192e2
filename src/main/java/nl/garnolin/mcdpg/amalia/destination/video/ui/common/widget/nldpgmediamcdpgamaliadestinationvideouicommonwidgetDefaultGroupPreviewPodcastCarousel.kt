package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * @suppress
 */
internal val DefaultGroupPreviewPodcastCarousel = @Composable { PreviewPodcastCarousel() }

/**
 * The id joins package, group and function name with index 0, so it must stay unique among preview
 * entries.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewPodcastCarousel: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewPodcastCarousel_0_null",
        "Default Group",
        "PreviewPodcastCarousel",
        "",
        { PreviewPodcastCarousel() },
        isDefaultStyle = false,
    )
