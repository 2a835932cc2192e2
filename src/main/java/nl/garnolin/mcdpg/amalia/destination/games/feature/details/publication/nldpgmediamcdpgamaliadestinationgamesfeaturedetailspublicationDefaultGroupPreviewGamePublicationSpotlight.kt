/*
 * Lists one Showkase browser entry in the Default Group for each value BooleanPreviewProvider
 * yields, and each entry renders PreviewGamePublicationSpotlight with that value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * toList builds the whole list once, at initialisation. Appending the index i keeps each
 * componentKey distinct per value, so the first entry's key ends in _null_0.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationSpotlight: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { i, previewParam ->
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationSpotlight_0_null_$i",
        group = "Default Group",
        componentName = "PreviewGamePublicationSpotlight",
        componentKDoc = "",
        component = {
        PreviewGamePublicationSpotlight(
            previewParam
        )
    },
        isDefaultStyle = false
    )
}.toList()
