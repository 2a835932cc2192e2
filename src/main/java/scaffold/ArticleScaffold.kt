/*
 * Fills the available space with a Material 3 surface and draws the content inside it.
 */
package scaffold

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The page an article screen's content is laid on. */
@Composable
fun ArticleScaffold(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize()) { content() }
}
