package com.zenvafen.core.model.data

/**
 * A region a link can open: its name and the key used for it in links.
 */
data class RegionDeepLinkEntity(
    val regionName: String,
    val deepLinkKey: String,
)
