/*
 * Registers the same PreviewVideoGridListSkeleton composable again in "Default Group", this time
 * framed as a landscape tablet preview.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * At 1080 by 720 dp the frame is 1.5 times wider than it is tall, and the key's "-1_2" ending
 * keeps it apart from its two sibling entries.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListSkeletontabletlandscape12 =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridListSkeleton-tabletlandscape-1_2_null",
      group = "Default Group",
      componentName = "PreviewVideoGridListSkeleton - tablet landscape - 1",
      componentKDoc = "",
      component = @Composable { PreviewVideoGridListSkeleton() },
      isDefaultStyle = false,
      widthDp = 1080,
      heightDp = 720
    )
