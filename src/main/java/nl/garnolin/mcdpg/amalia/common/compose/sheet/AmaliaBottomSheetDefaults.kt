package nl.garnolin.mcdpg.amalia.common.compose.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

/**
 * Contains useful default values for [AmaliaBottomSheetModal].
 **/

object AmaliaBottomSheetDefaults {
    /**
     * The default expanded shape.
     */
    val ExpandedShape: Shape = RectangleShape

    /**
     * Creates a [AmaliaBottomSheetColors] that represents the default background color and
     * drag handle color used in a bottom sheet.
     *
     * @param backgroundColor the container color for the bottom sheet.
     * @param dragHandleColor the color of the drag handle.
     */
    fun colors(
        backgroundColor: Color = AmaliaColors.white,
        dragHandleColor: Color = AmaliaColors.grayDark
    ): AmaliaBottomSheetColors {
        return AmaliaBottomSheetColors(
            backgroundColor = backgroundColor,
            dragHandleColor = dragHandleColor
        )
    }

    /**
     * Instantiates [AmaliaBottomSheetProperties] with sensible default parameters.
     *
     * If you are using the same values over and over this method is a convenient way of defining them
     * instead of manually adding and importing the class.
     */
    fun properties(
        dismissOnBackPress: Boolean = true,
        dismissOnBackgroundPress: Boolean = true
    ): AmaliaBottomSheetProperties {
        // Both flags default to true, so the sheet can be dismissed by back press and by tapping
        // the background unless a caller turns this off.
        return AmaliaBottomSheetProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnBackgroundPress = dismissOnBackgroundPress
        )
    }

    /**
     * A 56 dp high bottom sheet top app bar to be used in combination with [AmaliaBottomSheetModal] to show
     * the drag icon
     *
     * @param colors The container and content colors to used in the bottom sheet top bar.
     * @param actions Actions to be added to the top bar.
     */
    @Composable
    fun TopBar(
        colors: AmaliaBottomSheetColors = colors(),
        actions: @Composable RowScope.() -> Unit = {}
    ) {
        // Only forwards to AmaliaBottomSheetTopBar. With the default empty actions, the bar shows
        // just the centered drag handle at its 56 dp minimum height.
        AmaliaBottomSheetTopBar(
            colors = colors,
            actions = actions
        )
    }
}
