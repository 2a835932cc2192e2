/*
 * Registers the PreviewVideoHero preview in the Showkase browser under Default Group. The object
 * keeps a lambda for the preview, and the top-level value builds the listed component with its own
 * call to that preview.
 */
@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoHero {
    /**
     * Invokes PreviewVideoHero with no arguments, as the component below does.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoHero() }
}

/**
 * No widthDp or heightDp is passed, so the browser's own sizing applies. This differs from the
 * tablet entry, which fixes 768 by 1080 dp.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoHero =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoHero_0_null",
      group = "Default Group",
      componentName = "PreviewVideoHero",
      componentKDoc = "",
      component = @Composable { PreviewVideoHero() },
      isDefaultStyle = false
    )
