package nl.garnolin.mcdpg.amalia.destination.video.data.model

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * Header is optional; items arrive lazily through itemFlow, each wrapped in PagingData.
 */
data class AmaliaVideoLoadableListData(
    val header: AmaliaVideoHeaderData?,
    val itemFlow: Flow<PagingData<AmaliaVideoTileComponent>>,
) : AmaliaVideoWidgetComponent
