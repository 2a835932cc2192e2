package app.search

import app.error.UiError

/** What the search screen shows. */
data class SearchUiState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val error: UiError? = null,
    val popularQueries: List<String> = emptyList(),
    val currentQuery: String? = null,
    val totalResults: Int = 0,
    val results: List<Any?> = emptyList(),
    val trackingParams: Map<String, Any?>? = null,
)
