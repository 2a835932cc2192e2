package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner

import kotlinx.coroutines.flow.MutableStateFlow

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

/**
 * This class holds the information who the current owner is of the single-player that can be
 * shared across multiple playables.
 */
internal class AudioSharedPlayerOwnerHolder {

    /**
     * Starts null: no playable owns the shared player until one is assigned.
     */
    val currentOwnerFlow: MutableStateFlow<AmaliaAudioPlayable?> = MutableStateFlow(null)

    var currentOwner: AmaliaAudioPlayable?
        get() = currentOwnerFlow.value
        set(value) {
            // Writing through the flow means every collector of currentOwnerFlow sees ownership
            // changes.
            currentOwnerFlow.value = value
        }

    val currentOwnerId: String?
        get() = currentOwner?.playableId
}
