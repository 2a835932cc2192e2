/*
 * Bridges an error in screen state to the shared snackbar host. The composable observes the
 * visuals, shows each one once and routes the user's answer back to the screen through callbacks.
 */
package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/** The snackbar host of the SDK screens; one shared host unless a root provides its own. */
val LocalAmaliaSnackbarHostState = staticCompositionLocalOf { SnackbarHostState() }

/**
 * Shows [visuals] (when not null) in [LocalAmaliaSnackbarHostState]; once it is gone calls
 * [onConsumed], and when its action was tapped [onRetry] or [onBack] as its action type says.
 */
@Composable
fun AmaliaErrorSnackbarLauncher(
    visuals: AmaliaSnackbarVisuals?,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onConsumed: () -> Unit,
) {
    val hostState = LocalAmaliaSnackbarHostState.current
    // rememberUpdatedState lets the running effect call the latest callbacks without restarting
    // when only the lambdas change.
    val back = rememberUpdatedState(onBack)
    val retry = rememberUpdatedState(onRetry)
    val consumed = rememberUpdatedState(onConsumed)
    // Keyed on visuals, so a new value cancels the previous wait and shows the new snackbar; null
    // shows nothing.
    LaunchedEffect(visuals) {
        if (visuals == null) return@LaunchedEffect
        val result = hostState.showSnackbar(visuals)
        // Consumed runs on every result, dismissed or action, and always before the action
        // callback.
        consumed.value()
        if (result == SnackbarResult.ActionPerformed) {
            when (visuals.actionType) {
                AmaliaSnackbarVisuals.ActionType.Retry -> retry.value()
                AmaliaSnackbarVisuals.ActionType.Abort -> back.value()
            }
        }
    }
}
