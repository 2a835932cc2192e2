package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.ellipsis

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * A default group that contains the preview of [PodcastDestinationEllipsisedText].
 */
val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonellipsisDefaultGroupPreviewPodcastDestinationEllipsisedText: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.ellipsis_null_DefaultGroup_PreviewPodcastDestinationEllipsisedText_0_null",
        group = "Default Group",
        componentName = "PreviewPodcastDestinationEllipsisedText",
        componentKDoc = "",
        component = @Composable { PreviewPodcastDestinationEllipsisedText() },
        isDefaultStyle = false,
    )
