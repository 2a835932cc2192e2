/*
 * Adds an empty spacer whose height follows the bottom navigation bar inset, so the last item can
 * scroll clear of the bar. The height is zero when there is no such inset.
 */
package insets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Room for the system navigation bar under a screen's last item. */
@Composable
fun NavigationBarSpacer() {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
