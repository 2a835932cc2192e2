package com.pritefen.push

/** A push category the reader can subscribe to; [subscriptionState] is true while subscribed. */
data class Channels(val categoryId: String, val categoryName: String, var subscriptionState: Boolean = false)
