/*
 * Fills the available space and centres an indeterminate progress indicator in it. The function
 * takes no state, so callers decide when to show it.
 */
package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A screen's loading state: a spinner in the middle. */
@Composable
fun LoadingAnimation() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
