/*
 * Builds the Showkase browser entries for PreviewHomePageContent, one entry per value from
 * ScreenConfigPreviewProvider, each rendering that preview with its own parameter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.games.preview.ScreenConfigPreviewProvider

/**
 * The component key ends with the value's index, so entries stay distinct; if the provider yields
 * three values, the keys end in _0, _1 and _2.
 */
internal val nldpgmediamcdpgamaliadestinationgamesfeaturehomeexploreDefaultGroupPreviewHomePageContent: List<ShowkaseBrowserComponent> =
    ScreenConfigPreviewProvider().values.mapIndexed { index0, previewParam ->
        ShowkaseBrowserComponent(
            componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore_null_DefaultGroup_PreviewHomePageContent_0_null_$index0",
            group = "Default Group",
            componentName = "PreviewHomePageContent",
            componentKDoc = "",
            component = { PreviewHomePageContent(previewParam) },
            isDefaultStyle = false,
        )
    }.toList()
