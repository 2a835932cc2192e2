// Stand-in for the Temptation paywall SDK and its backend (not in this build). It answers as the
// backend does for a reader without a subscription: every content id in a zone gets that zone's
// paywall, which is to be shown ("allowed") and offers a subscription.
package com.pellatix.temptationsdk

import com.pellatix.temptationsdk.data.model.Appearance
import com.pellatix.temptationsdk.data.model.ContentType
import com.pellatix.temptationsdk.data.model.PreferredTemplateType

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
    ): List<TemptationWall> = listOf(
        TemptationWall(
            zoneId = zoneId,
            allowed = true,
            template = "<p>Word abonnee om verder te gaan.</p>",
            style = "OVERLAY",
        )
    )
}
