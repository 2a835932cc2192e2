package nl.garnolin.mcdpg.amalia.common.compose.image

import K5.PreviewItem

/**
 * The id must stay unique among preview items. It encodes package, group and function name.
 */
val nldpgmediamcdpgamaliacommoncomposeimageDefaultGroupPreviewPodcastHighlightBackground: PreviewItem =
    PreviewItem(
        id = "nl.garnolin.mcdpg.amalia.common.compose.image_null_DefaultGroup_PreviewPodcastHighlightBackground_0_null",
        group = "Default Group",
        name = "PreviewPodcastHighlightBackground",
        displayName = "",
        previewCall = { PreviewPodcastHighlightBackground() },
    )
