/*
 * Keeps one audio player state machine per media id, creating each one lazily the first time its
 * playable is requested and attaching the history-persisting and tracking observers to it. Callers
 * look machines up by media id, can insert machines built elsewhere, and call dispose to tear down
 * every machine the pool holds.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.stateobserver.history.PersistHistoryStateObserverFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachine
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachineFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.observer.AmaliaAudioPlayerModernTrackingStateObserver

internal class AmaliaAudioPlayerStateMachinePool(
    private val stateMachineFactory: AmaliaAudioPlayerStateMachineFactory,
    private val persistHistoryStateObserverFactory: PersistHistoryStateObserverFactory,
    private val trackingStateObserverFactory: AmaliaAudioPlayerModernTrackingStateObserver.Factory,
) {

    // Map where key will be the mediaId
    private val stateMachines: MutableMap<String, AmaliaAudioPlayerStateMachine> = mutableMapOf()

    /**
     * Listeners are added inside apply, so they are in place before getOrPut stores the machine
     * and returns it.
     */
    private fun createStateMachine(playable: AmaliaAudioPlayable): AmaliaAudioPlayerStateMachine =
        stateMachineFactory.create(playable).apply {
            createUniversalStateListeners(this).forEach { stateObserver ->
                addStateListener(stateObserver)
            }
        }

    private fun createUniversalStateListeners(stateMachine: AmaliaAudioPlayerStateMachine): List<AmaliaAudioPlayerStateListener> {
        // Uses the machine's own playable, so both observers are bound to the same item the
        // machine was built for.
        val playable = stateMachine.playable
        return listOf(
            persistHistoryStateObserverFactory.create(playable),
            trackingStateObserverFactory.create(playable),
        )
    }

    fun dispose() {
        // Each machine is disposed before the map is cleared, so a later getOrCreateStateMachine
        // builds a fresh machine instead of returning a disposed one.
        stateMachines.values.forEach { stateMachine -> stateMachine.dispose() }
        stateMachines.clear()
    }

    /**
     * Returns a copy, so callers can iterate while the pool is modified.
     */
    fun getAll(): List<AmaliaAudioPlayerStateMachine> = stateMachines.values.toList()

    /**
     * A second call with the same mediaId returns the cached machine and ignores the new playable
     * object.
     */
    fun getOrCreateStateMachine(playable: AmaliaAudioPlayable): AmaliaAudioPlayerStateMachine =
        stateMachines.getOrPut(playable.mediaId) {
            createStateMachine(playable)
        }

    fun getStateMachine(mediaId: String): AmaliaAudioPlayerStateMachine? = stateMachines[mediaId]

    /**
     * Replaces any machine already under that id; a machine stored this way gets no universal
     * listeners from the pool, but dispose still disposes it.
     */
    fun putStateMachine(mediaId: String, stateMachine: AmaliaAudioPlayerStateMachine) {
        stateMachines[mediaId] = stateMachine
    }
}
