package nl.garnolin.mcdpg.amalia.common.compose.sheet

import K5.b_2
import androidx.compose.runtime.Composable

/**
 * Registers the preview as one entry: an id, the group "Default Group", the preview name, then its
 * composable content.
 */
val nldpgmediamcdpgamaliacommoncomposesheetDefaultGroupPreviewAmaliaBottomSheetTopBar: b_2 = b_2(
    "nl.garnolin.mcdpg.amalia.common.compose.sheet_null_DefaultGroup_PreviewAmaliaBottomSheetTopBar_0_null",
    "Default Group",
    "PreviewAmaliaBottomSheetTopBar",
    "",
    @Composable {
            // Calls the preview composable directly, so this entry renders exactly what that
            // preview renders.
            PreviewAmaliaBottomSheetTopBar()        },
    null,
    false,
)
