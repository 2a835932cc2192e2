/*
 * Makes one Showkase browser entry per ScreenConfigPreviewProvider value, each rendering
 * PreviewDetailsPageContent with its value under "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.destination.games.preview.ScreenConfigPreviewProvider

/**
 * Built eagerly by toList when the property is initialised. The id's trailing index keeps entries
 * that share a name apart, so the first value ends in _0 and the third in _2.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageContent: List<ShowkaseBrowserComponent> = ScreenConfigPreviewProvider()
    .values
    .iterator()
    .asSequence()
    .mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageContent_0_null_$index",
            "Default Group",
            "PreviewDetailsPageContent",
            "",
            { PreviewDetailsPageContent(previewParam) },
            isDefaultStyle = false,
        )
    }
    .toList()
