package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.podcast.ui.R as PodcastUiResources
import nl.garnolin.mcdpg.amalia.theme.AmaliaThemeModule
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class AmaliaPodcastPlaylistSubtitleProvider(
    private val themeModule: AmaliaThemeModule,
    private val context: Context
) {

    private fun createImageCharSequence(@DrawableRes imageRes: Int): CharSequence {
        val span = createImageSpan(imageRes)
        return SpannableStringBuilder().apply {
            // The span covers exactly the single placeholder space appended after start.
            val start = length
            append(' ')
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun createImageSpan(@DrawableRes imageRes: Int): ImageSpan {
        // Center alignment is only used from Android Q upward; older versions fall back to
        // baseline alignment.
        val alignment = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageSpan.ALIGN_BASELINE
        } else {
            ImageSpan.ALIGN_CENTER
        }
        return ImageSpan(context, imageRes, alignment)
    }

    /**
     * Joins the non-empty entries of [preImage] and, when requested, the premium image icon
     * into one subtitle.
     *
     * @param preImage the title/subtitle that may occur *before* the image
     * @param showImage whether or not an image should be shown. Note that if the premium icon in
     * the theme is 0, then no image will be shown regardless of the value of this parameter.
     */
    fun provide(
        preImage: List<String>,
        showImage: Boolean
    ): CharSequence {
        val premiumImage = themeModule.theme.icons.premium

        val imageSequence = when {
            !showImage -> null
            // A premium icon of 0 means no drawable was configured, so the image is skipped and
            // logged.
            premiumImage != 0 -> createImageCharSequence(premiumImage)
            else -> {
                log("Unable to display required image because no valid image resource was provided")
                null
            }
        }
        // Empty strings are dropped so no separator appears around missing parts; for example
        // ["A", "", "B"] with an image gives "A", "B" and the image joined by the separator.
        val collection = preImage
            .filter { it.isNotEmpty() } + listOfNotNull(imageSequence)

        return collection.joinTo(
            buffer = SpannableStringBuilder(),
            separator = context.getString(PodcastUiResources.string.mcdpg_premium_label_separator)
        )
    }
}
