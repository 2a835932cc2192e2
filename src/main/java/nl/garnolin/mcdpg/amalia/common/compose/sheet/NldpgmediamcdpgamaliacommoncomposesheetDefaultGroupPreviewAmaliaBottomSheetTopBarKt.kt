/*
 * Registers the bottom sheet top bar preview with the Showkase browser, in the default group, so
 * the browser can render PreviewAmaliaBottomSheetTopBar.
 */
package nl.garnolin.mcdpg.amalia.common.compose.sheet

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

val nldpgmediamcdpgamaliacommoncomposesheetDefaultGroupPreviewAmaliaBottomSheetTopBar: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.common.compose.sheet_null_DefaultGroup_PreviewAmaliaBottomSheetTopBar_0_null",
    "Default Group",
    "PreviewAmaliaBottomSheetTopBar",
    "",
    @Composable {
            PreviewAmaliaBottomSheetTopBar()        },
    null,
    false,
)
