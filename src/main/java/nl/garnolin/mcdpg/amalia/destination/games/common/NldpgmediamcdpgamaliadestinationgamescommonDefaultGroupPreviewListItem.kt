package nl.garnolin.mcdpg.amalia.destination.games.common

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the boolean preview parameter.
public val nldpgmediamcdpgamaliadestinationgamescommonDefaultGroupPreviewListItem:List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
      ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.games.common_null_DefaultGroup_PreviewListItem_0_null_" + index,
        "Default Group",
        "PreviewListItem",
        "",
        { PreviewListItem(previewParam) },
        null,
        false,
      )
    }.toList()
