/*
 * Draws a top app bar for video screens that reacts to scrolling. The Column background takes a
 * primary-colour alpha from the capped scroll distance, and the toolbar Box takes a content alpha
 * and an upward offset. A calculator turns the scroll distance and the toolbar height into these
 * values. The toolbar height is measured during layout and fed back into it. Collapsing is allowed
 * only once the optional top navigation reports a width greater than zero.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.rememberObservableScrollConnection
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors

/**
 * Video destination app bar whose background and [toolbar] fade depending on
 * the scroll distance. An optional [topNavigation] is shown below the toolbar;
 * once it has a width the toolbar is allowed to collapse.
 */
@Composable
internal fun VideoDestinationFadeInAppBar(
    getScrollDistance: () -> Float,
    toolbar: @Composable () -> Unit,
    topNavigation: @Composable (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    val colors = LocalAmaliaColors.current
    // Written by the layout modifier below, so the calculator sees 0 until the toolbar has been
    // measured once.
    val toolbarHeight = remember { mutableIntStateOf(0) }
    // Changed only by the top navigation's size callback, so it stays false whenever topNavigation
    // is null.
    val enableCollapse = remember { mutableStateOf(false) }
    // Kept across recompositions, so the composable uses one calculator for its lifetime.
    val calculator = remember { VideoDestinationFadeInAppBarCalculator() }

    // derivedStateOf reruns when toolbarHeight or any snapshot state read by getScrollDistance
    // changes. It notifies readers only when the capped result changes, so scrolling past the cap
    // causes no further recomposition.
    val scrollDistanceState = remember {
        derivedStateOf {
            val maxRelevantScrollDistance = calculator.getMaxRelevantScrollDistance(toolbarHeight.intValue)
            // For example, with a maximum of 200 and a reported distance of 350, the state holds
            // 200.
            getScrollDistance().coerceAtMost(maxRelevantScrollDistance)
        }
    }

    // Reading the value here subscribes this composable to the capped distance, which drives all
    // three remembered values below.
    val currentScrollDistance = scrollDistanceState.value
    val background = remember(
        currentScrollDistance,
        toolbarHeight.intValue
    ) {
        // Only the alpha of the theme's primary colour changes, so the bar fades from transparent
        // towards solid primary as the calculator dictates.
        val backgroundAlpha = calculator.calculateBackgroundAlpha(currentScrollDistance, toolbarHeight.intValue)
        colors.primary.copy(alpha = backgroundAlpha)
    }
    val actualCollapse = enableCollapse.value
    val contentAlpha = remember(
        actualCollapse,
        toolbarHeight.intValue,
        currentScrollDistance
    ) { calculator.calculateContentAlpha(actualCollapse, toolbarHeight.intValue, currentScrollDistance) }

    // The offset is keyed only on the collapse flag and the distance, not on the toolbar height.
    val offset = remember(
        actualCollapse,
        currentScrollDistance
    ) { calculator.calculateOffset(actualCollapse, currentScrollDistance) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { alpha = contentAlpha }
                .statusBarsPadding()
                // Records the measured toolbar height and shifts the toolbar up by the collapse offset
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Reporting a reduced height makes the Column shrink as the toolbar slides up.
                    // For example, a measured height of 120 with offset 40 gives an 80-tall slot,
                    // and the toolbar is placed at y -40.
                    val visibleHeight = placeable.height - offset
                    // Writing state during layout feeds the measured height back into the derived
                    // distance and the alphas. A changed height therefore triggers another
                    // recomposition.
                    toolbarHeight.intValue = placeable.height
                    layout(width = placeable.width, height = visibleHeight) {
                        placeable.place(0, -offset)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            toolbar()
        }
        // The size callback sets enableCollapse to true for a positive width and back to false for
        // a zero width.
        topNavigation?.let { navigation ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { size -> enableCollapse.value = size.width > 0 },
                contentAlignment = Alignment.TopStart
            ) {
                navigation()
            }
        }
    }
}

@Preview
@Composable
fun PreviewVideoDestinationFadeInAppBar() {
    // Supplies the nested-scroll offset that the preview app bar reads as its scroll distance.
    val scrollObserver = rememberObservableScrollConnection()
    VideoDestinationPreview {
        Box {
            LazyColumn(modifier = Modifier
                .nestedScroll(scrollObserver)
                .fillMaxSize()) {
                item { Text("Header") }
                items(count = 100) { index ->
                    Text("Item $index")
                }
            }

            // Remembered per observer, so the app bar keeps receiving the same lambda across
            // preview recompositions.
            val getScrollDistance = remember(scrollObserver) { { scrollObserver.offset } }
            VideoDestinationFadeInAppBar(
                getScrollDistance = getScrollDistance,
                toolbar = { VideoDestinationToolbar() },
                topNavigation = { Text("Top navigation") },
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
