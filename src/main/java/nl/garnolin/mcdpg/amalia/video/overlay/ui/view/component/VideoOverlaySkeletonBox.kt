/*
 * Draws an empty placeholder box for loading states: a Spacer clipped to the given shape (5 dp
 * rounded corners by default) and painted by the skeleton modifier with two translucent black
 * tones.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.skeleton.skeleton

@Composable
internal fun VideoOverlaySkeletonBox(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(5.dp),
) {
    Spacer(
        modifier = modifier
            .skeleton(
                shape,
                AmaliaColors.black.copy(alpha = 0.1f),
                AmaliaColors.black.copy(alpha = 0.2f),
                true
            )
            .sizeIn(minHeight = 20.dp)
    )
}
