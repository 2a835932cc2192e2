/*
 * Keeps the search screen state in one StateFlow, which popular-query loading, searching and
 * clearing each rewrite through copy. Fields that a step does not set keep their earlier values. A
 * search logs analytics when flagged, then, in viewModelScope, either clears the query for blank
 * input or asks the repository. It routes the returned Result to a success or a failure reducer.
 * Tracking parameters from the state are handed back through getFilters.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.error.ErrorMapper
import app.tracking.TrackingParamsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * Search screen ViewModel. Handles search query execution, popular queries, and recent searches.
 */
class SearchViewModel(private val searchRepository: SearchRepository) : ViewModel(), TrackingParamsProvider {

    /**
     * Only this class writes to it; readers get it through uiState typed as a read-only StateFlow.
     */
    private val state = MutableStateFlow(
        SearchUiState()
    )

    // Exposed UI state
    val uiState: StateFlow<SearchUiState>
        get() = state

    /**
     * Recent searches from the repository.
     */
    val recentSearches: kotlin.collections.List<*>
        get() = searchRepository.getRecentSearches()

    /**
     * Activates a loading state for search flows.
     */
    fun showLoading() {
        // Nothing else in this class turns isLoading off except the search success and failure
        // reducers, so a blank query leaves it as it was.
        state.update { current ->
            current.copy(
                isLoading = true
            )
        }
    }

    /**
     * Fetches popular search queries once for initial display.
     */
    fun loadPopularQueries() {
        viewModelScope.launch {
            val result = searchRepository.getPopularQueries("dg")
            // On failure the state is not touched, so popularQueries keeps whatever it held
            // before.
            if (result.isFailure) return@launch

            val value = if (result.isFailure) null else result.getOrNull()

            // A success whose response has no list gives an empty list rather than null.
            state.update { current ->
                current.copy(
                    popularQueries = value?.popularQueries.orEmpty()
                )
            }
        }
    }

    /**
     * Executes a search via repository and updates result state.
     */
    fun search(
        query: String,
        isNewSearch: Boolean,
        sortBy: SortOption,
    ) {
        // Only flagged searches are tracked.
        if (isNewSearch) {
            // Runs before the blank check, so a blank query with isNewSearch true is still
            // tracked.
            logSearchEvent(query)
        }
        viewModelScope.launch {
            if (query.isBlank()) {
                // Blank covers empty and whitespace-only text. The repository is skipped, and
                // results, error and isLoading stay as they were.
                clearQuery()
                return@launch
            }
            // Suspends inside viewModelScope, so the call is cancelled when the ViewModel is
            // cleared. Two quick searches can finish in either order, and the last to finish wins.
            val result = searchRepository.search(query, sortBy)
            if (result.isSuccess) {
                applySearchSuccess(result)
            } else {
                applySearchResult(result)
            }
        }
    }

    /**
     * Updates state when a search fails.
     */
    private fun applySearchResult(value: Result<SearchResult>) {
        state.update { current ->
            val emptyList = emptyList<Any?>()
            val exception = value.exceptionOrNull()

            // Failure empties results and tracking params, so getFilters returns an empty map
            // afterwards. currentQuery becomes null, unlike the empty string set by clearQuery.
            current.copy(
                isRefreshing = false,
                isError = true,
                error = exception?.let { error -> ErrorMapper.map(error) },
                results = emptyList,
                isLoading = false,
                currentQuery = null,
                trackingParams = null
            )
        }
    }

    /**
     * Updates state with the results of a successful search.
     */
    private fun applySearchSuccess(value: Result<SearchResult>) {
        val result = value.getOrNull()
        if (result != null) {
            // Unlike the failure path, currentQuery is not set here, so it keeps its earlier
            // value.
            state.update { current ->
                current.copy(
                    totalResults = result.totalResults,
                    isRefreshing = false,
                    isError = false,
                    error = null,
                    results = result.results,
                    isLoading = false,
                    trackingParams = result.trackingParams
                )
            }
        }
    }

    /**
     * Clears the current query state.
     */
    private fun clearQuery() {
        // Only resets the query and refresh flags; results and any error stay on screen.
        state.update { current ->
            current.copy(
                isLoadingMore = false,
                isRefreshing = false,
                currentQuery = ""
            )
        }
    }

    // Logs a popular-queries tracking event for the query.
    private fun logSearchEvent(query: String) {
        // Every flagged search is logged with the type "popular_queries", whether or not it came
        // from the popular list.
        AnalyticsTracker.logEvent(
            mapOf(
                "type" to "popular_queries",
                "text" to query
            )
        )
    }

    /**
     * Reads the current snapshot at call time; null tracking params become an empty map.
     */
    override fun getFilters(): Map<String, Any?> = uiState.value.trackingParams.orEmpty()
}
