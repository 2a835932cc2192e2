package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors

/**
 * Hosts the [ProductionOverlay] composable and manages its show/hide transitions.
 *
 * ### Content caching
 *
 * The [production] parameter is `null` when the overlay should be dismissed, but the exit
 * animation still needs content to render. The composable therefore maintains a [remember]ed
 * snapshot that tracks the last non-null [production] value. During dismiss the exit animation
 * continues rendering [ProductionOverlay] with the cached content. After the exit animation
 * completes, the cache is stale but never read because `visible` is `false`.
 *
 * ### Animation phases
 *
 * 1. **Enter** (`production != null`, `visible` transitions `false → true`): the scrim fades in
 *    and the overlay card slides up from below.
 * 2. **Idle** (`visible == true`): overlay is fully visible, cached content matches current.
 * 3. **Exit** (`production → null`, `visible` transitions `true → false`): the overlay card slides
 *    back down while the scrim fades out.
 *
 * @param production The currently active production overlay, or `null` when dismissed.
 * @param animationDurationMillis Duration in milliseconds for both enter and exit slide/fade
 *   animations.
 * @param onProductionUpdate Callback forwarded to [ProductionOverlay].
 * @param onLinkClick Callback forwarded to [ProductionOverlay].
 * @param onBack Callback fired when the visible scrim is tapped; also forwarded to
 *   [ProductionOverlay].
 */
@Composable
internal fun ProductionOverlayHost(
  production: MCDPGVideoDestinationRoute.ProductionRoute?,
  animationDurationMillis: Int,
  onProductionUpdate: (MCDPGVideoDestinationRoute.ProductionRoute) -> Unit,
  onLinkClick: (AmaliaVideoNavLink) -> Unit,
  onBack: () -> Unit,
) {
  // The scrim is the theme background at 40% alpha, so the content behind it stays partly visible.
  val scrimColor = LocalVideoDestinationColors.current.background.copy(alpha = 0.4f)

  // The scrim is declared before the card, so the card is drawn on top and taps on it don't reach
  // the scrim's onBack.
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    // Scrim — captures tap-to-dismiss.
    val cachedScrimProduction =
      remember { Ref<MCDPGVideoDestinationRoute.ProductionRoute>() }
    // Writing the cache during composition, before AnimatedVisibility reads it, keeps the last
    // non-null production while production is null, so the fade-out still has something to draw.
    cachedScrimProduction.value = production ?: cachedScrimProduction.value
    AnimatedVisibility(
      visible = production != null,
      enter = fadeIn(animSpec(animationDurationMillis)),
      exit = fadeOut(animSpec(animationDurationMillis)),
    ) {
      // This guard keeps the scrim out until a production has been seen once; after that it stays
      // clickable through the whole fade-out.
      if (cachedScrimProduction.value != null) {
        Box(
          modifier = Modifier
            .fillMaxSize()
            .background(scrimColor)
            .clickable(onClick = onBack),
        )
      }
    }

    // Overlay card — keeps its own cache of the last shown production.
    val cachedOverlayProduction =
      remember { Ref<MCDPGVideoDestinationRoute.ProductionRoute>() }
    // This cache is separate from the scrim's and follows the same rule: a null production keeps
    // the previous value so the card can slide out with its last content.
    cachedOverlayProduction.value = production ?: cachedOverlayProduction.value
    AnimatedVisibility(
      visible = production != null,
      enter = slideInVertically(animSpec(animationDurationMillis)) { it },
      exit = slideOutVertically(animSpec(animationDurationMillis)) { it },
    ) {
      // The cache is null only if production has never been non-null. In that case visible is
      // false from the start and the card is not composed.
      cachedOverlayProduction.value?.let { cached ->
        ProductionOverlay(
          productionId = cached.productionId,
          pageConfig = cached.pageConfig,
          onBack = onBack,
          onLinkClick = onLinkClick,
          onProductionUpdate = onProductionUpdate,
          modifier = Modifier.fillMaxSize(),
        )
      }
    }
  }
}

/** Creates a [tween] animation spec with the given duration for use with enter/exit animations. */
private fun <T> animSpec(durationMillis: Int) = tween<T>(durationMillis = durationMillis)
