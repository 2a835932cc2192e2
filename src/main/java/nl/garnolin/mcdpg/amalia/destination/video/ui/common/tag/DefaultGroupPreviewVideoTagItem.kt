package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Preview browser entry for PreviewVideoTagItem in the default group
val DefaultGroupPreviewVideoTagItem = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag_null_DefaultGroup_PreviewVideoTagItem_0_null", "Default Group", "PreviewVideoTagItem", "", DefaultGroupPreviewVideoTagItemComposableSingletons.lambda1, null, false, null, null)
