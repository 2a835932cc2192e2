package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value supplied by BooleanPreviewProvider.
public val nldpgmediamcdpgamaliadestinationgamesplayeruicomponentsDefaultGroupPreviewPageContent: List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { idx, param ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.player.ui.components_${null}_DefaultGroup_PreviewPageContent_0_${null}_$idx",
            "Default Group",
            "PreviewPageContent",
            "",
            { PreviewPageContent(param) },
            null,
            false,
        )
    }.toList()
