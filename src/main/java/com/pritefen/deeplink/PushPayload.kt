package com.pritefen.deeplink

/** A received push message: its texts, optional image, the link it opens and whether to notify. */
data class PushPayload(
    val title: String? = null,
    val message: String? = null,
    val imageUrl: String? = null,
    val link: String? = null,
    val showNotification: Boolean? = null,
)
