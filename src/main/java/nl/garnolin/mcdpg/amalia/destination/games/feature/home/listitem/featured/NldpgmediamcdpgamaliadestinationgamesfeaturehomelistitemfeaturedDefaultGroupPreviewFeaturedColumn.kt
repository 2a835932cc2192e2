/*
 * Builds a list of Showkase browser entries for the PreviewFeaturedColumn preview, one per Boolean
 * the provider yields, each rendering the preview with that value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

public val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemfeaturedDefaultGroupPreviewFeaturedColumn: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index: Int, previewParam: Boolean ->
  val id: String = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured_null_DefaultGroup_PreviewFeaturedColumn_0_null_" + index
  ShowkaseBrowserComponent(
    componentKey = id,
    group = "Default Group",
    componentName = "PreviewFeaturedColumn",
    componentKDoc = "",
    component = @Composable {
      PreviewFeaturedColumn(previewParam)
    },
    isDefaultStyle = false
  )
}.toList()
