package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * Each BooleanPreviewProvider value becomes a ShowkaseBrowserComponent calling
 * PreviewGamePublicationListItemIdle with it. An empty provider yields an empty list; ids stay
 * unique only through the trailing index.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationListItemIdle: List<ShowkaseBrowserComponent>
    = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, it ->
      ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationListItemIdle_${0}_null_$index",
        group = "Default Group",
        componentName = "PreviewGamePublicationListItemIdle",
        componentKDoc = "",
        component = {
          PreviewGamePublicationListItemIdle(it)
        },
        isDefaultStyle = false,
      )
    }.toList()
