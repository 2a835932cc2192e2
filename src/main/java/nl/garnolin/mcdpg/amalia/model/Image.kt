/*
 * Describes an uploaded image and builds the url to load it at a given size and density. A trimmed
 * url gets size and density query parameters; without one, the plain url is used as it is. toMap
 * emits the three fields under their property names.
 */
package nl.garnolin.mcdpg.amalia.model

import android.net.Uri
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * An image served by the image service.
 *
 * @property url the image as it was uploaded, used as it is
 * @property trimedUrl the image url without size parameters, to which [buildUrl] adds them
 * @property alt the text that describes the image to screen readers
 */
@Keep
@Serializable
data class Image(
    val url: String? = null,
    val trimedUrl: String? = null,
    val alt: String? = null,
) : java.io.Serializable, Emittable {

    /**
     * The pixel density the image service renders the image at.
     */
    enum class Density(val value: String) {
        LOW("low"),
        MEDIUM("medium"),
        HIGH("high"),
    }

    /**
     * Builds the url to load. With a [trimedUrl], the positive [width] and [height] (in pixels)
     * and the [density] are added as query parameters, e.g. `.../image.jpg?width=1080&density=high`;
     * a size of zero or less (a view not measured yet) is left out. Without a [trimedUrl] the plain
     * [url] is returned, or null when there is neither.
     */
    fun buildUrl(
        width: Int? = null,
        height: Int? = null,
        density: Density = Density.MEDIUM,
    ): String? {
        // A trimmed url takes precedence; when it is null, the plain url is returned without
        // parameters, and that url may be null too.
        val base = trimedUrl ?: return url
        val builder = Uri.parse(base).buildUpon()
        // Uri's builder appends to any query the trimmed url already has rather than replacing it.
        width?.takeIf { it > 0 }?.let { builder.appendQueryParameter("width", it.toString()) }
        height?.takeIf { it > 0 }?.let { builder.appendQueryParameter("height", it.toString()) }
        // Density is always added, so buildUrl() with no arguments still gives
        // base?density=medium.
        builder.appendQueryParameter("density", density.value)
        return builder.build().toString()
    }

    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "url" to url,
            "trimedUrl" to trimedUrl,
            "alt" to alt,
        )
    }
}
