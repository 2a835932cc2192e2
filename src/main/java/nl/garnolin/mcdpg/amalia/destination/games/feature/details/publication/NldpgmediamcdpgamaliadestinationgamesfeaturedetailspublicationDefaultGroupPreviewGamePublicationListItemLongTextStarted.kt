package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import preview.PreviewItem
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One PreviewItem per value from BooleanPreviewProvider, in the provider's order, each rendering
 * PreviewGamePublicationListItemLongTextStarted with that value. The index suffix keeps ids
 * distinct, so reordering the provider's values changes which id maps to which value.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationListItemLongTextStarted: List<PreviewItem>
    = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, it ->
      PreviewItem(
        id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationListItemLongTextStarted_${0}_null_$index",
        groupName = "Default Group",
        name = "PreviewGamePublicationListItemLongTextStarted",
        description = "",
        content = {
          PreviewGamePublicationListItemLongTextStarted(it)
        },
        isDefaultStyle = false,
      )
    }.toList()
