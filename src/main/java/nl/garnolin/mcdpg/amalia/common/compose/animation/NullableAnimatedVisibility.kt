/*
 * Animates content in and out around a nullable value, keeping the last non-null value so that the
 * exiting content can still be drawn.
 */
package nl.garnolin.mcdpg.amalia.common.compose.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Shows [content] for [state] while it is not null, animated in and out; while animating out the
 * last non-null state is still shown.
 */
@Composable
fun <T : Any> NullableAnimatedVisibility(
    state: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    content: @Composable (T) -> Unit,
) {
    var lastState by remember { mutableStateOf(state) }
    // This is updated during composition. When state turns null, lastState keeps the old item,
    // which the exit animation draws until it ends.
    if (state != null) lastState = state
    AnimatedVisibility(visible = state != null, modifier = modifier, enter = enter, exit = exit) {
        // lastState is null only when state has been null since the first composition, and then
        // nothing is visible anyway.
        lastState?.let { content(it) }
    }
}
