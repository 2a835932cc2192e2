package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Registers PreviewVideoFavouritesCarousel in "Default Group"; with no widthDp or heightDp given,
 * the preview takes whatever size ShowkaseBrowserComponent defaults to.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoFavouritesCarousel =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoFavouritesCarousel_0_null",
      group = "Default Group",
      componentName = "PreviewVideoFavouritesCarousel",
      componentKDoc = "",
      component = @Composable { PreviewVideoFavouritesCarousel() },
      isDefaultStyle = false
    )
