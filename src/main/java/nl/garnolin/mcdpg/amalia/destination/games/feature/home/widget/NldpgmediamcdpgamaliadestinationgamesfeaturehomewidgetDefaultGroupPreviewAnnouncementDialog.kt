package nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value supplied by BooleanPreviewProvider.
public val nldpgmediamcdpgamaliadestinationgamesfeaturehomewidgetDefaultGroupPreviewAnnouncementDialog: List<b_2> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { idx, param ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget_${null}_DefaultGroup_PreviewAnnouncementDialog_0_${null}_$idx",
            "Default Group",
            "PreviewAnnouncementDialog",
            "",
            { PreviewAnnouncementDialog(param) },
            null,
            false,
        )
    }.toList()
