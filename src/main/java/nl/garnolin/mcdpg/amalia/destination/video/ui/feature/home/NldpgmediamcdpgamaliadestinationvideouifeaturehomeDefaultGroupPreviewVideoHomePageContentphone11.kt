package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import t5.b_2

/**
 * Same content as its siblings except for the name, the phone label and the final pair of numbers
 * 360 and 640.
 */
val nldpgmediamcdpgamaliadestinationvideouifeaturehomeDefaultGroupPreviewVideoHomePageContentphone11: b_2 = b_2(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home_null_DefaultGroup_PreviewVideoHomePageContent-phone-1_1_null",
    "Default Group",
    "PreviewVideoHomePageContent - phone - 1",
    "",
    { PreviewVideoHomePageContent() },
    null,
    false,
    360,
    640,
)
