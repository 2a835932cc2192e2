package com.pritefen.article.imagegallery

/** One picture of an article's image gallery. */
data class Image(val url: String, val caption: String?, val credit: String?)
