/*
 * Runs SearchViewModel against the stub server and polls the main looper until its UI state fills
 * in. It checks the popular queries, the results, the tracking filters and the list of recent
 * searches.
 */
package app.search

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zenvafen.core.model.data.ArticleItem
import stub.server.StubServer

/** Search runs over the news API client of api/ApiServices, pointed at the local server. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the whole class.
            StubServer.start()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 500 rounds of 10 ms, about five seconds. On timeout it simply returns, and the
        // assertions that follow fail.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun searchShowsTheArticlesFoundAndRemembersTheQuery() {
        val viewModel = SearchViewModel(SearchRepository())
        viewModel.loadPopularQueries()
        waitFor { viewModel.uiState.value.popularQueries.isNotEmpty() }
        assertEquals(listOf("NEC", "Waalbrug", "Weer"), viewModel.uiState.value.popularQueries)

        viewModel.search("nijmegen", isNewSearch = true, sortBy = SortOption.RELEVANCE)
        waitFor { viewModel.uiState.value.totalResults > 0 }
        val state = viewModel.uiState.value
        assertEquals(2, state.totalResults)
        assertEquals(listOf("NEC wint derby van Vitesse", "Storing bij NS treft treinverkeer rond Nijmegen"),
            state.results.map { (it as ArticleItem).title })
        // The filters report the result count as a string, so two results give "2".
        assertEquals(mapOf("query" to "nijmegen", "search_result" to "2"), viewModel.getFilters())
        // A new search is remembered as a recent one.
        assertEquals(listOf("nijmegen"), viewModel.recentSearches)
    }
}
