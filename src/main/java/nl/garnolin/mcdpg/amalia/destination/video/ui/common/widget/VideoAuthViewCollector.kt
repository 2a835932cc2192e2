/*
 * Turns each Unit emitted by the auth-change flow into a call to loadAuthView, using the content
 * id, provider and state fixed at construction.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthViewData

internal class VideoAuthViewCollector(
    private val data: AmaliaVideoAuthViewData,
    private val provider: MCDPGAuthProvider,
    private val state: MutableState<VideoAuthViewState>,
) : FlowCollector<Unit> {

    /**
     * This runs in the collecting coroutine, so each emission's load finishes before the next is
     * handled.
     */
    override suspend fun emit(value: Unit) {
        loadAuthView(provider = provider, state = state, contentId = data.contentId)
    }
}
