/*
 * Declares the Retrofit endpoints for popular search queries and list search results. Both are
 * suspend calls. Search sends page size, image scale and sort parameters, defaulting to 200 items
 * and descending order, and Retrofit leaves out a null sortType.
 */
package app.search

import app.game.ImageScale
import com.dallania.module.network.model.PopularQueriesResponse
import com.dallania.module.network.model.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SearchService {
    @GET("popular-queries")
    @Headers("x-api-key: YOUR_API_KEY")
    suspend fun getPopularQueries(): PopularQueriesResponse

    @GET("lists/search")
    @Headers("x-api-key: YOUR_API_KEY")
    suspend fun getSearchResults(
        @Query("query") searchKey: String,
        @Query("pageSize") pageSize: Int = 200,
        @Query("scale") scale: Float = ImageScale.current(),
        @Query("sortOrder") sortOrder: String? = "desc",
        @Query("sortType") sortBy: String? = null,
    ): SearchResponse
}
