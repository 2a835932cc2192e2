package nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value supplied by BooleanPreviewProvider.
public val nldpgmediamcdpgamaliadestinationgamesfeaturehomewidgetDefaultGroupPreviewAnnouncementDialog: List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { idx, param ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget_${null}_DefaultGroup_PreviewAnnouncementDialog_0_${null}_$idx",
            "Default Group",
            "PreviewAnnouncementDialog",
            "",
            { PreviewAnnouncementDialog(param) },
            null,
            false,
        )
    }.toList()
