package nl.garnolin.mcdpg.amalia.common.compose.sheet

import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used in a bottom sheet.
 *
 * @param backgroundColor the container color for the bottom sheet.
 * @param dragHandleColor the color of the drag handle.
 */
data class AmaliaBottomSheetColors(
    val backgroundColor: Color,
    val dragHandleColor: Color
)
