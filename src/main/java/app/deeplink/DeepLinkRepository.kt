/*
 * Fetches the section and region keys that deep links use as JSON arrays from the mobile API, on
 * the IO dispatcher. When the local server system property is set, its value plus "/mobile/" is
 * used instead of the default base.
 */
package app.deeplink

import com.zenvafen.core.model.data.RegionDeepLinkEntity
import com.zenvafen.core.model.data.SectionDeepLinkEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import org.json.JSONArray
import java.net.URL

/**
 * The sections and regions that links may name, read from the mobile API. A failed request gives
 * an empty list, which the resolver asks for again on its next use.
 */
open class DeepLinkRepository(
    private val baseUrl: String = System.getProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY)?.let { "$it/mobile/" }
        ?: "https://mobileapi.daily-courier.example/mobile/",
) {

    // Each item must hold both keys; a missing key throws JSONException inside fetch, which then
    // returns an empty list.
    open suspend fun fetchSections(): List<SectionDeepLinkEntity> =
        fetch("deeplinks/sections") { SectionDeepLinkEntity(it.getString("sectionKey"), it.getString("deepLinkKey")) }

    open suspend fun fetchRegions(): List<RegionDeepLinkEntity> =
        fetch("deeplinks/regions") { RegionDeepLinkEntity(it.getString("regionName"), it.getString("deepLinkKey")) }

    // The base URL ends in "/mobile/", so paths are appended without a leading slash.
    private suspend fun <T> fetch(path: String, map: (org.json.JSONObject) -> T): List<T> =
        withContext(Dispatchers.IO) {
            try {
                val items = JSONArray(URL(baseUrl + path).readText())
                (0 until items.length()).map { map(items.getJSONObject(it)) }
            } catch (e: Exception) {
                // Any failure, whether network, parsing or a missing key, yields an empty list
                // rather than an exception, so one bad item empties the whole result.
                emptyList()
            }
        }
}
