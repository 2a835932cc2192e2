package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Registers PreviewVideoFavouritesCarousel in "Default Group"; with no widthDp or heightDp given,
 * the preview takes whatever size PreviewItem defaults to.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoFavouritesCarousel =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoFavouritesCarousel_0_null",
      group = "Default Group",
      name = "PreviewVideoFavouritesCarousel",
      packageName = "",
      content = @Composable { PreviewVideoFavouritesCarousel() },
      showBackground = false
    )
