/*
 * Registers the PreviewVideoHeroSkeleton preview as a Showkase browser entry under Default Group.
 * The browser lists the top-level component value, while the object holds a lambda that calls the
 * same preview.
 */
@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoHeroSkeleton {
    /**
     * Calls PreviewVideoHeroSkeleton and passes it nothing.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoHeroSkeleton() }
}

/**
 * The group string places this entry beside the other Default Group previews. It has no fixed
 * width or height.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoHeroSkeleton =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoHeroSkeleton_0_null",
      group = "Default Group",
      componentName = "PreviewVideoHeroSkeleton",
      componentKDoc = "",
      component = @Composable { PreviewVideoHeroSkeleton() },
      isDefaultStyle = false
    )
