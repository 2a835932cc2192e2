package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda defers the PreviewVideoFavouritesCarousel call until ShowkaseBrowserComponent invokes it; building this
 * value does not run the preview.
 */
internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoFavouritesCarousel =
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoFavouritesCarousel_0_null",
        "Default Group",
        "PreviewVideoFavouritesCarousel",
        "",
        { PreviewVideoFavouritesCarousel() },
        null,
        false
    )
