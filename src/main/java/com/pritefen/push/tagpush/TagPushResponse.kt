package com.pritefen.push.tagpush

/** The topics (tags) the reader can follow for push, grouped in namespaces. */
data class TagPushResponse(val namespaces: List<Namespace>)

data class Namespace(val namespaceId: String, val name: String, val tags: List<Tag>)

data class Tag(val tagId: String, val name: String, var followed: Boolean = false)
