package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import preview.PreviewItem
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * Builds one PreviewItem for each BooleanPreviewProvider value, passed to
 * PreviewGamePublicationListItemLongTextCompl. The id ends with the value's position, so two
 * values give ids ending 0 and 1.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationListItemLongTextCompl: List<PreviewItem>
    = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, it ->
      PreviewItem(
        id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationListItemLongTextCompl_${0}_null_$index",
        groupName = "Default Group",
        name = "PreviewGamePublicationListItemLongTextCompl",
        description = "",
        content = {
          PreviewGamePublicationListItemLongTextCompl(it)
        },
        isDefaultStyle = false,
      )
    }.toList()
