/*
 * Runs searches through SearchService with failures wrapped in Result, and keeps a bounded
 * in-memory list of recent queries.
 */
package app.search

import api.ApiServices
import com.dallania.module.network.model.PopularQueriesResponse
import com.zenvafen.core.model.data.ArticleItem
import com.zenvafen.core.model.data.SearchTrackingEvents
import com.zenvafen.core.model.data.SearchValue

/** How search results are ordered: by relevance (the API's default) or newest first. */
enum class SortOption(val sortType: String?) {
    RELEVANCE(null),
    NEWEST("date"),
}

/** A search's hits and the values its page is tracked with. */
data class SearchResult(
    val totalResults: Int,
    val results: List<ArticleItem>,
    val trackingParams: Map<String, Any?>,
)

/** Searches the news API and keeps the reader's recent queries (newest first, at most [MAX_RECENT]). */
class SearchRepository(private val service: SearchService = ApiServices.createSearchService()) {
    private val recent = ArrayDeque<String>()

    fun getRecentSearches(): List<String> = synchronized(recent) { recent.toList() }

    suspend fun getPopularQueries(brand: String): Result<PopularQueriesResponse> = runCatching { service.getPopularQueries() }

    suspend fun search(query: String, sortBy: SortOption): Result<SearchResult> = runCatching {
        val response = service.getSearchResults(query, sortBy = sortBy.sortType)
        // The query is recorded only after the request returns, so a failed search is not kept. A
        // repeated query moves to the front, e.g. [b, a] plus a gives [a, b], and entries beyond
        // MAX_RECENT are dropped from the oldest end.
        synchronized(recent) {
            recent.remove(query)
            recent.addFirst(query)
            while (recent.size > MAX_RECENT) recent.removeLast()
        }
        // A missing total counts as 0 and missing items as an empty list, and the tracking values
        // carry the total as text.
        val total = response.totalResults ?: 0
        SearchResult(total, response.items.orEmpty(), SearchTrackingEvents("search", SearchValue(query, total.toString())).value.toHashMap())
    }

    private companion object {
        const val MAX_RECENT = 10
    }
}
