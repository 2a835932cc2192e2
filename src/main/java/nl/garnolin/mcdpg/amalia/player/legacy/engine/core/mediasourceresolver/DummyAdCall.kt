/*
 * Simulates fetching an ad tag: it notifies the state machine on the main dispatcher, waits
 * briefly, then returns the forced tag URL.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.AdFetcher
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine

@Suppress("MagicNumber")
class DummyAdCall(val stateMachine: StateMachine, mainDispatcher: CoroutineDispatcher) {

    companion object {
        private const val FAKE_DELAY = 200L
    }

    private val mainThread = CoroutineScope(mainDispatcher)

    suspend fun execute(): Ad.Url {
        // Fire-and-forget: execute does not wait for this notification before delaying.
        mainThread.launch {
            stateMachine.onStartFetchAdTag()
        }
        delay(FAKE_DELAY)
        // When no URL is forced, the returned Url wraps an empty string.
        return Ad.Url(AdFetcher.forceAdTagUrl ?: "")
    }
}
