/*
 * Registers the PreviewVideoHeroButtonBar preview with the Showkase browser in Default Group. The
 * object's lambda and the component's content lambda both call that one preview function, and the
 * top-level value is the entry the browser reads.
 */
@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoHeroButtonBar {
    /**
     * Holds a no-argument call to PreviewVideoHeroButtonBar.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoHeroButtonBar() }
}

/**
 * Setting isDefaultStyle to false leaves this entry unmarked as a default style. The key must not
 * match another entry's key, so change it whenever the entry is copied.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoHeroButtonBar =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoHeroButtonBar_0_null",
      group = "Default Group",
      componentName = "PreviewVideoHeroButtonBar",
      componentKDoc = "",
      component = @Composable { PreviewVideoHeroButtonBar() },
      isDefaultStyle = false
    )
