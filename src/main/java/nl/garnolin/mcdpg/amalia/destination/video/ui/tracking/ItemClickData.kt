/*
 * Bundles a clicked teaser's id, zero-based position and metadata for click tracking.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.tracking

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData

data class ItemClickData(
    val id: String,
    val index: Int,
    val teaserMetaData: AmaliaVideoTeaserMetaData
)
