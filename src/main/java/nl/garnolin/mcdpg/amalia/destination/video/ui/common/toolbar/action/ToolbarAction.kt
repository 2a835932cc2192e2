/*
 * Shows a toolbar icon button that fades in when its data is present and fades out when it becomes
 * null. The data supplies the click handler and accessibility description, and the caller supplies
 * the icon.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.action

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun ToolbarAction(
    data: ToolbarActionData?,
    iconImage: ImageVector
) {
    // Visibility follows the nullability of data alone, so callers hide the action by passing null
    // rather than removing the call.
    AnimatedVisibility(
        visible = data != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The safe call guards content drawn during the fade-out, when data is already null.
        data?.let {
            IconButton(
                onClick = it.action,
                content = {
                    Icon(
                        imageVector = iconImage,
                        contentDescription = it.description
                    )
                }
            )
        }
    }
}
