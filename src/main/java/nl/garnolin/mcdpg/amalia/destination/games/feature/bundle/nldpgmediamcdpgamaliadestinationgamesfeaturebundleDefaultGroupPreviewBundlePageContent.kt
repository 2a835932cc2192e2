/*
 * Turns each value from ScreenConfigPreviewProvider into one Showkase browser entry that renders
 * PreviewBundlePageContent with that value, under "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.bundle

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.games.preview.ScreenConfigPreviewProvider

/**
 * The list is built once, when this file's top-level property is initialised. The index is
 * appended to the id, so the second value's id ends in _1 and entries stay distinct.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturebundleDefaultGroupPreviewBundlePageContent: List<ShowkaseBrowserComponent> = ScreenConfigPreviewProvider()
    .values
    .iterator()
    .asSequence()
    .mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.bundle_null_DefaultGroup_PreviewBundlePageContent_0_null_$index",
            "Default Group",
            "PreviewBundlePageContent",
            "",
            { PreviewBundlePageContent(previewParam) },
            isDefaultStyle = false,
        )
    }
    .toList()
