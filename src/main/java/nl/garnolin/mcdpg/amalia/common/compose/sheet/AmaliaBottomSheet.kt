/*
 * Wraps the Material 3 modal bottom sheet with SDK defaults: colours, shape and the default top
 * bar come from AmaliaBottomSheetDefaults, while the caller supplies the content column and the
 * dismiss callback.
 */
package nl.garnolin.mcdpg.amalia.common.compose.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Whether the back button and a tap on the background dismiss the sheet.
 */
data class AmaliaBottomSheetProperties(
    val dismissOnBackPress: Boolean,
    val dismissOnBackgroundPress: Boolean,
)

/**
 * A modal sheet that opens fully expanded over the screen, with [topBar] in place of the drag
 * handle; dismissing it by swipe, back or background tap calls [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmaliaBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    colors: AmaliaBottomSheetColors = AmaliaBottomSheetDefaults.colors(),
    topBar: @Composable () -> Unit = { AmaliaBottomSheetDefaults.TopBar(colors) },
    content: @Composable ColumnScope.() -> Unit,
) {
    // skipPartiallyExpanded makes the sheet go straight from hidden to expanded, so it never rests
    // half open. The top bar takes the drag handle slot, so no separate handle shows unless the
    // top bar draws one. The remembered state survives recomposition.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = AmaliaBottomSheetDefaults.ExpandedShape,
        containerColor = colors.backgroundColor,
        dragHandle = topBar,
        content = content,
    )
}
