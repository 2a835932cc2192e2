/*
 * Renders one entry of the image carousel as the item lambda of a lazy list. Given the item scope,
 * the index, the composer and change flags, invoke draws items[index] as a full-width clickable
 * box holding a cropped 80 dp image loaded with Coil. Before drawing, it folds whether scope and
 * index changed into the flags and skips the body when the composer has nothing to redo. A click
 * hands the item to onItemClick.
 */
package app.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pritefen.R
import com.zenvafen.core.model.data.ImageCarouselPictureItem

/**
 * Item content of the image carousel's lazy list: a clickable box showing the item's picture.
 */
class CarouselItemContent(
    private val items: List<ImageCarouselPictureItem>,
    private val onItemClick: (ImageCarouselPictureItem) -> Unit,
) : @Composable (LazyItemScope, Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not reported scope's state in bits 0x6, the composer is asked, and
        // 0x4 marks it as changed or 0x2 as unchanged; the next check does the same for index in
        // bits 0x30 with 0x20 and 0x10.
        if (dirty and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        }
        if (dirty and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // The body runs unless the masked flags equal 0x92, a value that holds the unchanged marks
        // for both scope and index; the low bit is passed on to the composer.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 0x1)) {
            if (isTraceInProgress()) {
                // Tracing starts only while a trace is recording, and it must stay paired with the
                // end call after the box.
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // The index comes from the lazy list and must lie within items.
            val card = items[index]
            val boxModifier: Modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(card) }
            val url = card.picture?.url
            // With a null picture or url, the template puts the text null into the description,
            // and Coil shows the fallback drawable for null data.
            val tag = "image_carousel_image_$url"
            val context = LocalContext.current
            Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
                // The same drawable is used as placeholder, error and fallback, so a failed or
                // missing image looks the same as one that is still loading.
                AsyncImage(
                    model = ImageRequest
                        .Builder(context)
                        .data(url)
                        .placeholder(R.drawable.image_carousel_item_placeholder)
                        .error(R.drawable.image_carousel_item_placeholder)
                        .fallback(R.drawable.image_carousel_item_placeholder)
                        .transformations(ImageTransformation())
                        .build(),
                    contentDescription = tag,
                    modifier =
                        Modifier
                            .height(80.dp)
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                    contentScale = ContentScale.Crop,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the composer keeps the content this group emitted before instead of
            // rebuilding it.
            composer.skipToGroupEnd()
        }
    }
}
