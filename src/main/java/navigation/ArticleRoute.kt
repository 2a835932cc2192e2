package navigation

/** Where a tapped teaser leads: the article by id, or its external URL. */
data class ArticleRoute(
    val articleId: String?,
    val trackingEvents: List<String>?,
    val externalUrl: String?,
)
