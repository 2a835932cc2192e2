/*
 * Declares the news API calls for a section and for a region promotion, and the shapes their JSON
 * answers are read into. Retrofit builds the implementation. Both calls are suspend functions, so
 * they run inside a coroutine and throw on a network or HTTP failure.
 */
package app.section

import com.dallania.module.network.model.TickerAction
import com.zenvafen.core.model.data.ArticleItem
import retrofit2.http.GET
import retrofit2.http.Path

/** The news API's sections (created by api/ApiServices.createMediaService). */
interface SectionApi {
    /**
     * The key fills the path segment, so getSection("home") requests sections/home.
     */
    @GET("sections/{key}")
    suspend fun getSection(@Path("key") key: String): SectionResult

    @GET("regionpromotion/{key}")
    suspend fun getRegionPromotion(@Path("key") regionKey: String): RegionPromotionResponse
}

/**
 * A loaded section: its own data (key, title, theme), its articles, the sections it links to and
 * its advertisement slots (tracking maps).
 */
data class SectionResult(
    val data: SectionData?,
    val articles: List<ArticleItem>,
    val sections: List<SectionData>,
    val advertisements: List<Map<String?, Any?>?>,
)

data class SectionData(val key: String?, val title: String?, val theme: String?)

/** A region's promotion block: its articles and its ticker. */
data class RegionPromotionResponse(val articleList: List<ArticleItem>?, val ticker: RegionTicker?)

data class RegionTicker(val action: TickerAction?, val items: List<ArticleItem>?)
