package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import preview.PreviewItem
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * Maps every BooleanPreviewProvider value to a PreviewItem rendering
 * PreviewGamePublicationSpotlightCompleted. The list is built once when the property initializes,
 * and ids differ only by the trailing index.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationSpotlightCompleted: List<PreviewItem>
    = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, it ->
      PreviewItem(
        id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationSpotlightCompleted_${0}_null_$index",
        groupName = "Default Group",
        name = "PreviewGamePublicationSpotlightCompleted",
        description = "",
        content = {
          PreviewGamePublicationSpotlightCompleted(it)
        },
        isDefaultStyle = false,
      )
    }.toList()
