package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * Maps every BooleanPreviewProvider value to a ShowkaseBrowserComponent rendering
 * PreviewGamePublicationSpotlightCompleted. The list is built once when the property initializes,
 * and ids differ only by the trailing index.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationSpotlightCompleted: List<ShowkaseBrowserComponent>
    = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, it ->
      ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationSpotlightCompleted_${0}_null_$index",
        group = "Default Group",
        componentName = "PreviewGamePublicationSpotlightCompleted",
        componentKDoc = "",
        component = {
          PreviewGamePublicationSpotlightCompleted(it)
        },
        isDefaultStyle = false,
      )
    }.toList()
