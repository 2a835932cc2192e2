package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One ShowkaseBrowserComponent per value from BooleanPreviewProvider, in the provider's order, each rendering
 * PreviewGamePublicationListItemLongTextStarted with that value. The index suffix keeps ids
 * distinct, so reordering the provider's values changes which id maps to which value.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationListItemLongTextStarted: List<ShowkaseBrowserComponent>
    = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, it ->
      ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationListItemLongTextStarted_${0}_null_$index",
        group = "Default Group",
        componentName = "PreviewGamePublicationListItemLongTextStarted",
        componentKDoc = "",
        component = {
          PreviewGamePublicationListItemLongTextStarted(it)
        },
        isDefaultStyle = false,
      )
    }.toList()
