/*
 * Lists Showkase browser entries for PreviewFeaturedSwimlaneItem, one per Boolean from the
 * provider, in the order the provider iterates them.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

public val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemfeaturedDefaultGroupPreviewFeaturedSwimlaneItem: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index: Int, previewParam: Boolean ->
  val id: String = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured_null_DefaultGroup_PreviewFeaturedSwimlaneItem_0_null_" + index
  ShowkaseBrowserComponent(
    componentKey = id,
    group = "Default Group",
    componentName = "PreviewFeaturedSwimlaneItem",
    componentKDoc = "",
    component = @Composable {
      // Each lambda captures its own previewParam, so every entry renders the swimlane item with
      // the Boolean it was built from rather than a shared value.
      PreviewFeaturedSwimlaneItem(previewParam)
    },
    isDefaultStyle = false
  )
}.toList()
