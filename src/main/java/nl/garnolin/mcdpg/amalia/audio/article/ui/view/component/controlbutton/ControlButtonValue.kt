package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.ui.unit.dp

/**
 *  Structure for sharing common sizes between components.
 */
object ControlButtonValue {
    /**
     * Shared by control button icons so they keep one size.
     */
    val iconSize = 22.dp
}
