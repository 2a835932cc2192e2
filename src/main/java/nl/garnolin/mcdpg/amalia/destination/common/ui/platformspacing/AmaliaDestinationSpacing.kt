/*
 * Carries the space the host's chrome takes below a destination into its Compose UI. The host
 * writes into the provider's flow, and observeSpacingProvider turns it into state. A screen can
 * provide that value through LocalDestinationSpacing for amaliaPlatformSpacing to pad by.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Room the host platform takes over the destination's content, e.g. a mini player or bottom bar
 * below it.
 */
data class AmaliaDestinationSpacing(val bottom: Dp = 0.dp)

/**
 * Holds the host's current [AmaliaDestinationSpacing]; the host sets [spacing] when its own
 * chrome changes, and the destination screens follow it.
 */
class MCDPGDestinationSpacingProvider {
    /**
     * Starts at zero bottom spacing; as a StateFlow it does not emit a value equal to the current
     * one.
     */
    val spacing: MutableStateFlow<AmaliaDestinationSpacing> = MutableStateFlow(AmaliaDestinationSpacing())
}

/**
 * A static local: changing its value recomposes the whole subtree under the provider. Without a
 * provider, the bottom spacing is 0dp.
 */
val LocalDestinationSpacing = staticCompositionLocalOf { AmaliaDestinationSpacing() }

/**
 * The provider's spacing as state of the composition.
 */
@Composable
fun MCDPGDestinationSpacingProvider.observeSpacingProvider(): AmaliaDestinationSpacing {
    // collectAsState starts from the flow's current value, so the first frame already has the
    // host's spacing.
    val spacing by spacing.collectAsState()
    return spacing
}

/**
 * Keeps content clear of the host platform's chrome, by the spacing of [LocalDestinationSpacing].
 */
fun Modifier.amaliaPlatformSpacing(): Modifier = composed {
    // composed reads the local where the modifier is used, so the padding follows the nearest
    // provided value.
    padding(bottom = LocalDestinationSpacing.current.bottom)
}
