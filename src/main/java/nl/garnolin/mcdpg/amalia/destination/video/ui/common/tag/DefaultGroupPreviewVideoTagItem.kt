package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import t5.b_2

// Preview browser entry for PreviewVideoTagItem in the default group
val DefaultGroupPreviewVideoTagItem = b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag_null_DefaultGroup_PreviewVideoTagItem_0_null", "Default Group", "PreviewVideoTagItem", "", DefaultGroupPreviewVideoTagItemComposableSingletons.lambda1, null, false, null, null)
