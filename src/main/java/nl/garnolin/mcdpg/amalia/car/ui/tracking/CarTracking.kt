/*
 * Turns car connection changes into open and close events and forwards search, route and list
 * click events to CarInteractionTracker. At construction it starts collecting the connection state
 * on GlobalScope with the main dispatcher, so collection is not tied to this object's lifetime.
 * The isCarSceneActive flag on the scene provider is the shared state that decides whether an open
 * or close event is sent.
 */
package nl.garnolin.mcdpg.amalia.car.ui.tracking

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouterTitles
import nl.garnolin.mcdpg.amalia.car.ui.state.CarConnectionState
import nl.garnolin.mcdpg.amalia.car.ui.state.CarConnectionStateRepository
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class CarTracking(
    carConnectionStateRepository: CarConnectionStateRepository,
    private val playerTrackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    private val tracker: CarInteractionTracker,
    private val titles: CarRouterTitles,
    mainDispatcher: CoroutineDispatcher
) {
    init {
        GlobalScope.launch(mainDispatcher) {
            carConnectionStateRepository.carConnectionState.collect { state ->
                onCarConnectionStateUpdate(state)
            }
        }
    }

    private fun onCarConnectionStateUpdate(state: CarConnectionState) {
        when (state) {
            CarConnectionState.NotConnected -> onExitAndroidAuto()
            CarConnectionState.Connected -> onEnterAndroidAuto()
        }
    }

    /**
     * The flag makes repeated Connected states send only one open event; it is set before the
     * event is sent.
     */
    private fun onEnterAndroidAuto() {
        if (!playerTrackingSceneProvider.isCarSceneActive) {
            playerTrackingSceneProvider.isCarSceneActive = true
            tracker.onCarStarted()
        }
    }

    private fun onExitAndroidAuto() {
        // A close event is sent only if the scene was marked active, so NotConnected before any
        // connection sends nothing.
        if (playerTrackingSceneProvider.isCarSceneActive) {
            tracker.onCarEnded()
            playerTrackingSceneProvider.isCarSceneActive = false
        }
    }

    fun onSearch(query: String) {
        tracker.onCarVoiceSearch(query)
    }

    fun onRouteChanged(path: String) {
        // The root route is not tracked as a screen view
        if (path != "/") {
            // A path with no entry in titles is tracked with an empty title; for example "/search"
            // without a title sends ("/search", "").
            tracker.onCarView(path, titles.values[path].orEmpty())
        }
    }

    fun onListItemClicked(episodeId: String, position: Int, listId: String, maxItems: Int) {
        tracker.onCarListItemClicked(episodeId, position, listId, maxItems)
    }
}
