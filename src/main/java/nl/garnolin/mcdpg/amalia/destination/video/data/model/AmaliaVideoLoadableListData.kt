package nl.garnolin.mcdpg.amalia.destination.video.data.model

import items.ItemWrapper
import kotlinx.coroutines.flow.Flow

/**
 * Header is optional; items arrive lazily through itemFlow, each wrapped in ItemWrapper.
 */
internal data class AmaliaVideoLoadableListData(
    val header: AmaliaVideoHeaderData?,
    val itemFlow: Flow<ItemWrapper<AmaliaVideoTileComponent>>,
) : AmaliaVideoWidgetComponent
