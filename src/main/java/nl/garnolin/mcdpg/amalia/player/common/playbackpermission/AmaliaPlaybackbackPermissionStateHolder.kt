/*
 * Holds one permission flag per PlaybackType, each starting as true, inside a StateFlow.
 * setIsPermitted publishes a changed copy of the map, so readers of isPermitted and collectors of
 * the per-type flows see the new value.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackpermission

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

class AmaliaPlaybackbackPermissionStateHolder {

    /**
     * Duplicates in PlaybackType.all collapse here, so each type has exactly one entry.
     */
    private val allTypes = mutableSetOf<PlaybackType>().apply {
        addAll(PlaybackType.all)
    }.toSet()

    private val initialMap = allTypes.associateWith { true }

    private val mutablePermittedMapFlow: MutableStateFlow<Map<PlaybackType, Boolean>> =
        MutableStateFlow(initialMap)

    private val permittedMapFlow = mutablePermittedMapFlow.asStateFlow()

    private val permittedMap: Map<PlaybackType, Boolean>
        get() = permittedMapFlow.value

    /**
     * getValue throws for a type missing from PlaybackType.all. The mapped flow emits again when
     * any type's flag changes.
     */
    fun getIsPermittedFlowForType(type: PlaybackType): Flow<Boolean> = permittedMapFlow.map { it.getValue(type) }

    fun isPermitted(type: PlaybackType) = permittedMap.getValue(type)

    fun setIsPermitted(type: PlaybackType, isPermitted: Boolean) {
        // A new map is assigned so StateFlow sees an unequal value and emits. Setting an unchanged
        // value emits nothing.
        val map = permittedMap.toMutableMap()
        map[type] = isPermitted
        mutablePermittedMapFlow.value = map
    }
}
