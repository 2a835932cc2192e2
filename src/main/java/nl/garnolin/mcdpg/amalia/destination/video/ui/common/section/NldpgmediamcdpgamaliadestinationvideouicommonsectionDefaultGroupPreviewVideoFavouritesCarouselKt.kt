package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import t5.b_2

/**
 * The lambda defers the PreviewVideoFavouritesCarousel call until b_2 invokes it; building this
 * value does not run the preview.
 */
internal val NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoFavouritesCarousel =
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section_null_DefaultGroup_PreviewVideoFavouritesCarousel_0_null",
        "Default Group",
        "PreviewVideoFavouritesCarousel",
        "",
        { PreviewVideoFavouritesCarousel() },
        null,
        false
    )
