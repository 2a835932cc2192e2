package com.dallania.module.network.model

import com.zenvafen.core.model.data.ArticleItem

/** The news API's popular search queries of a brand. */
data class PopularQueriesResponse(val popularQueries: List<String>?)

/** One page of search results: the total number of hits and the articles found. */
data class SearchResponse(val totalResults: Int?, val items: List<ArticleItem>?)
