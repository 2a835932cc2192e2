// Stand-in for the Temptation paywall SDK and its backend (not in this build). It answers as the
// backend does for a reader without a subscription, from the content it is asked about: paid content
// gets its zone's paywall, which is to be shown ("allowed") and offers a subscription; free content
// gets none. A video is free when its own level (the member type it is asked with) is "free", a
// podcast episode when its record on the content API (the local server) isn't "paywall"; articles,
// sections and the rest are paid, and so is an episode whose record can't be read.
package com.pellatix.temptationsdk

import com.pellatix.temptationsdk.data.model.Appearance
import com.pellatix.temptationsdk.data.model.ContentType
import com.pellatix.temptationsdk.data.model.PreferredTemplateType
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import org.json.JSONObject

data class TemptationWall(
    val zoneId: String,
    val allowed: Boolean,
    val template: String,
    val style: String,
)

object TemptationBackend {
    suspend fun walls(
        contentId: String,
        zoneId: String,
        contentType: ContentType,
        memberType: String,
        preferredTemplateType: PreferredTemplateType,
        campaignId: String?,
        appearance: Appearance,
    ): List<TemptationWall> = if (isFree(contentId, contentType, memberType)) emptyList() else listOf(
        TemptationWall(
            zoneId = zoneId,
            allowed = true,
            template = "<p>Word abonnee om verder te gaan.</p>",
            style = "OVERLAY",
        )
    )

    private suspend fun isFree(contentId: String, contentType: ContentType, memberType: String): Boolean =
        when (contentType) {
            ContentType.VIDEO -> memberType == "free"
            ContentType.PODCAST_EPISODE -> withContext(Dispatchers.IO) {
                runCatching {
                    val server = System.getProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY) ?: return@runCatching false
                    val episode = JSONObject(URL("$server/v2/podcast/episodes/$contentId").readText()).getJSONObject("podcastEpisode")
                    !episode.optString("contentAccessCategory").equals("paywall", ignoreCase = true)
                }.getOrDefault(false)
            }
            else -> false
        }
}
