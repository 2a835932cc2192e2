package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Preview browser entry for PreviewVideoTagCarousel in the default group
val DefaultGroupPreviewVideoTagCarousel = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag_null_DefaultGroup_PreviewVideoTagCarousel_0_null", "Default Group", "PreviewVideoTagCarousel", "", DefaultGroupPreviewVideoTagCarouselComposableSingletons.lambda1, null, false, null, null)
