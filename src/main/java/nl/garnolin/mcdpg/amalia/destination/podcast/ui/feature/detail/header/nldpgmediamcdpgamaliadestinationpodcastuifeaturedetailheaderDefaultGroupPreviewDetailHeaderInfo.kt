package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One browser entry per value supplied by the boolean preview parameter provider.
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturedetailheaderDefaultGroupPreviewDetailHeaderInfo: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence()
    .mapIndexed { index: Int, previewParam: Boolean ->
        ShowkaseBrowserComponent(
            componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.header_null_DefaultGroup_PreviewDetailHeaderInfo_0_null_$index",
            group = "Default Group",
            componentName = "PreviewDetailHeaderInfo",
            componentKDoc = "",
            isDefaultStyle = false,
            component = { PreviewDetailHeaderInfo(isLoading = previewParam) },
        )
    }.toList()
