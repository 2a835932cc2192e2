/*
 * Holds the default icon size shared by VideoIconButton callers.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.ui.unit.dp

internal object VideoIconButtonDefaults {
    val IconSize = 24.dp
}
