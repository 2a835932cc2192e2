package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * @suppress
 */
internal val DefaultGroupPreviewVideoAuthView = @Composable { PreviewVideoAuthView() }

/**
 * The lambda defers building the composable until the entry is shown, so declaring this value
 * renders nothing.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoAuthView: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoAuthView_0_null",
        "Default Group",
        "PreviewVideoAuthView",
        "",
        { PreviewVideoAuthView() },
        isDefaultStyle = false,
    )
