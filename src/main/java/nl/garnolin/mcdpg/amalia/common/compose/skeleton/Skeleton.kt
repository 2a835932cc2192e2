/*
 * Gives any modifier chain a pulsing placeholder while its data loads.
 */
package nl.garnolin.mcdpg.amalia.common.compose.skeleton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * While [isVisible], draws the area as a shape that pulses from [startColor] to [endColor]
 * and back, standing for content that is still loading.
 */
fun Modifier.skeleton(shape: Shape, startColor: Color, endColor: Color, isVisible: Boolean): Modifier =
    if (!isVisible) {
        // When hidden, the chain comes back unchanged, so no transition runs and nothing is drawn.
        this
    } else {
        // composed is needed because remembering the infinite transition requires a composition,
        // which a plain modifier factory does not have.
        composed {
            // One pass lasts 800 ms at a constant rate. Reverse swings it back, so a full
            // start-end-start cycle takes 1600 ms.
            val color = rememberInfiniteTransition(label = "skeleton").animateColor(
                initialValue = startColor,
                targetValue = endColor,
                animationSpec = infiniteRepeatable(tween(durationMillis = 800, easing = LinearEasing), RepeatMode.Reverse),
                label = "skeletonColor",
            )
            background(color.value, shape)
        }
    }
