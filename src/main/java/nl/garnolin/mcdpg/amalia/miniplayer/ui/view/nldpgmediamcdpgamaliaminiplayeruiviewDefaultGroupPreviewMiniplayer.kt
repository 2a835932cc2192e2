package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// One preview entry per theme supplied by the provider, keyed by its index.
public val nldpgmediamcdpgamaliaminiplayeruiviewDefaultGroupPreviewMiniplayer: List<ShowkaseBrowserComponent> =
    PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.miniplayer.ui.view_null_DefaultGroup_PreviewMiniplayer_0_null_$index",
            "Default Group",
            "PreviewMiniplayer",
            "",
            { PreviewMiniplayer(previewParam) },
        )
    }.toList()
