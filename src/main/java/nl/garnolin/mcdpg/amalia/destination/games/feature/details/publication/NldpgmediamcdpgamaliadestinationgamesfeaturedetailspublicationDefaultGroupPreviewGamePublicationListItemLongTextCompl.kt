package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * Builds one ShowkaseBrowserComponent for each BooleanPreviewProvider value, passed to
 * PreviewGamePublicationListItemLongTextCompl. The id ends with the value's position, so two
 * values give ids ending 0 and 1.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationListItemLongTextCompl: List<ShowkaseBrowserComponent>
    = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, it ->
      ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationListItemLongTextCompl_${0}_null_$index",
        group = "Default Group",
        componentName = "PreviewGamePublicationListItemLongTextCompl",
        componentKDoc = "",
        component = {
          PreviewGamePublicationListItemLongTextCompl(it)
        },
        isDefaultStyle = false,
      )
    }.toList()
