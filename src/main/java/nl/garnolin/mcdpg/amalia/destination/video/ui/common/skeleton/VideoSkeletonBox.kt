/*
 * Draws an empty placeholder box painted by the shared skeleton modifier in the theme's tertiary
 * and secondary colors. By default it has 5 dp rounded corners, and callers set its size through
 * the modifier.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.skeleton.skeleton
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors

@Composable
fun VideoSkeletonBox(modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(5.dp)) = with(LocalAmaliaColors.current) {
    // Padding follows skeleton, so the 20 dp top inset lies inside the painted area rather than
    // outside it.
    Spacer(modifier = modifier.skeleton(shape = shape, startColor = tertiary, endColor = secondary, true).padding(top = 20.dp))
}
