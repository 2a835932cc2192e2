/*
 * Builds Showkase browser entries in the Default Group, one per BooleanPreviewProvider value, each
 * passing that value to PreviewGamePublicationSpotlightStarted.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * The lazy sequence is consumed by toList during initialisation, so the provider is read only
 * once. Each component lambda delays the preview call until the browser renders it. The index
 * suffix on componentKey stops entries for different values from sharing a key.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationSpotlightStarted: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { i, previewParam ->
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationSpotlightStarted_0_null_$i",
        group = "Default Group",
        componentName = "PreviewGamePublicationSpotlightStarted",
        componentKDoc = "",
        component = {
        PreviewGamePublicationSpotlightStarted(
            previewParam
        )
    },
        isDefaultStyle = false
    )
}.toList()
