/*
 * Keeps one scroll connection across recompositions and saved-state restoration, starting from
 * offset zero.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun rememberObservableScrollConnection() =
    rememberSaveable(saver = ObservableScrollConnectionSaver) {
        ObservableScrollConnection()
    }
