package nl.garnolin.mcdpg.amalia.destination.podcast.ui.common

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * A default group that contains the preview of [PremiumLabelInline].
 */
val nldpgmediamcdpgamaliadestinationpodcastuicommonDefaultGroupPreviewPremiumLabelInline: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.common_null_DefaultGroup_PreviewPremiumLabelInline_0_null",
        group = "Default Group",
        componentName = "PreviewPremiumLabelInline",
        componentKDoc = "",
        component = @Composable { PreviewPremiumLabelInline() },
        isDefaultStyle = false,
    )
