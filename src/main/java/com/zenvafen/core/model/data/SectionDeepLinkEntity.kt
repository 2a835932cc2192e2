package com.zenvafen.core.model.data

/**
 * A news section a link can open: its own key and the key used for it in links.
 */
data class SectionDeepLinkEntity(
    val sectionKey: String,
    val deepLinkKey: String,
)
