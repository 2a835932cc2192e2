/*
 * Persists a scroll connection as its bare offset float and rebuilds a fresh connection seeded
 * with that offset on restore.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

internal object ObservableScrollConnectionSaver : Saver<ObservableScrollConnection, Float> {

    override fun restore(value: Float): ObservableScrollConnection =
        ObservableScrollConnection(value)

    override fun SaverScope.save(value: ObservableScrollConnection): Float = value.offset
}
