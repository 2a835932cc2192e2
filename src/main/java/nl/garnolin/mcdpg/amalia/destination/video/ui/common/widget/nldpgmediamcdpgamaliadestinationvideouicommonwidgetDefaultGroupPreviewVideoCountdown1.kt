package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.LocalePreviewProvider

// One preview entry per locale supplied by LocalePreviewProvider
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoCountdown1: List<ShowkaseBrowserComponent> =
    LocalePreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoCountdown_1_null_$index",
            "Default Group",
            "PreviewVideoCountdown",
            "",
            { PreviewVideoCountdown(previewParam) },
            isDefaultStyle = false,
        )
    }.toList()
