/*
 * Fetches the paywalls for one content item from the backend, then builds a view for each wall's
 * template on the main thread and wraps it with the wall's flags in a PayWall. resolveWallsFlow
 * offers the same call as a flow. The template type passed to the backend also picks how
 * createView renders the answer.
 */
package temptation

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.pellatix.temptationsdk.TemptationBackend
import com.pellatix.temptationsdk.data.model.Appearance
import com.pellatix.temptationsdk.data.model.ContentType
import com.pellatix.temptationsdk.data.model.PreferredTemplateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Asks the Temptation paywall backend which walls apply to a content item for the current reader
 * and turns each into a [PayWall] with a ready view (HTML templates in a web view, others as text).
 */
class TemptationPaywallRepository(private val context: Context) {

    suspend fun resolveWalls(
        contentId: String,
        zoneId: String,
        contentType: ContentType,
        memberType: String = "free",
        preferredTemplateType: PreferredTemplateType = PreferredTemplateType.NATIVE,
        campaignId: String? = null,
        appearance: Appearance = Appearance.LIGHT,
    ): List<PayWall> {
        val walls = TemptationBackend.walls(
            contentId, zoneId, contentType, memberType, preferredTemplateType, campaignId, appearance,
        )
        // Views are made on the main thread, and a WebView accepts no other. A caller that is off
        // the main thread needs the main looper running for this step to resume.
        return withContext(Dispatchers.Main) {
            walls.map { wall ->
                PayWall(wall.allowed, createView(wall.template, preferredTemplateType), wall.style)
            }
        }
    }

    /** The walls of one item as a flow: one list, or none without an id. */
    fun resolveWallsFlow(contentId: String?, zoneId: String, contentType: ContentType): Flow<List<PayWall>> = flow {
        // A null id completes the flow without emitting, so collectors get no list at all rather
        // than an empty one.
        if (contentId != null) emit(resolveWalls(contentId, zoneId, contentType))
    }

    /**
     * HTML templates load into a WebView as they are. Any other type is parsed as HTML into styled
     * text for a TextView, so tags show as formatting and not as raw markup.
     */
    private fun createView(template: String, type: PreferredTemplateType): View =
        if (type == PreferredTemplateType.HTML) {
            WebView(context).apply { loadData(template, "text/html", "utf-8") }
        } else {
            TextView(context).apply { text = android.text.Html.fromHtml(template, android.text.Html.FROM_HTML_MODE_COMPACT) }
        }
}
