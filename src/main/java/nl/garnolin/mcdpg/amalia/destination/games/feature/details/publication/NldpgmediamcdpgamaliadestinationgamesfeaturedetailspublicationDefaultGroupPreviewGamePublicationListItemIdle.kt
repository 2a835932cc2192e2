package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import preview.PreviewItem
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * Each BooleanPreviewProvider value becomes a PreviewItem calling
 * PreviewGamePublicationListItemIdle with it. An empty provider yields an empty list; ids stay
 * unique only through the trailing index.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationListItemIdle: List<PreviewItem>
    = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, it ->
      PreviewItem(
        id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationListItemIdle_${0}_null_$index",
        groupName = "Default Group",
        name = "PreviewGamePublicationListItemIdle",
        description = "",
        content = {
          PreviewGamePublicationListItemIdle(it)
        },
        isDefaultStyle = false,
      )
    }.toList()
