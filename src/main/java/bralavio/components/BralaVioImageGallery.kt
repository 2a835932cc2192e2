/*
 * Shows the picked images and videos as a grid of square thumbnails, each with a close button that
 * reports its position to the caller. BralaVioImageGalleryComponent collects the StateFlow and
 * splits the list into rows of four. SelectedImage draws one cell and picks the video decoder and
 * play badge from the uri. The caller owns the list: deleting only invokes the callback, and the
 * grid redraws when the flow emits the shortened list.
 */
package bralavio.components

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.pritefen.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The caller supplies the selection as a StateFlow and receives deletions as list positions.
 */
@Composable
fun BralaVioImageGalleryComponent(
    selectedImagesFlow: StateFlow<List<Uri>>,
    onImageDeleted: (Int) -> Unit,
) {
    // collectAsState recomposes the grid each time the flow emits a new list.
    val selectedImages by selectedImagesFlow.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With an empty list the loop below draws no rows, so nothing at all is shown.
        if (selectedImages.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.load_images_title),
                style = TextStyle(
                    color = MaterialTheme.colors.titleTextColor,
                    fontSize = 14.sp,
                ),
            )
        }

        // A plain local, not remembered state: it restarts at zero on every recomposition, which
        // is correct because the grid is rebuilt from the whole list each time.
        var position = 0

        // Images are laid out in rows of four square cells; trailing cells stay empty
        while (position < selectedImages.size) {

            Row {

                // Every row has four cells, the last one too, so cell widths stay equal across
                // rows.
                repeat(4) {

                    // Null marks a padding cell past the end of the list; it shows the fallback
                    // placeholder and gets no delete button.
                    val media = if (position < selectedImages.size) {
                        selectedImages[position]
                    } else null

                    // weight(1f) splits the row width evenly among the four cells, and
                    // aspectRatio(1f) makes each cell as tall as it is wide. For example, a 360 dp
                    // row gives 90 dp squares.
                    Box(modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)) {

                        // position is read before the increment below, so each cell gets its own
                        // index.
                        SelectedImage(
                            uri = media,
                            index = position,
                            onImageDeleted = onImageDeleted
                        )
                    }
                    // Advances for every cell, including empty ones, so the loop always ends and
                    // each row consumes four positions. Example: 5 images run positions 0 to 7
                    // over two rows, leaving cells 5 to 7 empty.
                    position++
                }

            }

        }

    }

}

/**
 * index feeds both the delete callback and every content description, for example
 * selected_image_position_5.
 */
@Composable
private fun SelectedImage(
    uri: Uri?,
    index: Int,
    onImageDeleted: (Int) -> Unit
) {

    val context = LocalContext.current

    // Video detection relies only on the last path segment containing "video"; a null uri yields
    // an empty string, so padding cells are never videos.
    val isVideo = uri?.lastPathSegment.orEmpty().contains("video")

    // The 2 dp padding leaves a gap between neighbouring thumbnails, so a 90 dp cell shows an 86
    // dp image.
    Box(
        modifier = Modifier
            .padding(2.dp)
    ) {

        val request = buildImageRequest(
            context = context,
            data = uri,
            isVideo = isVideo
        ).build()

        // Crop fills the square while keeping the aspect ratio and cuts off whatever overflows.
        AsyncImage(
            model = request,
            contentDescription = "selected_image_position_$index",
            contentScale = ContentScale.Crop,
        )

        if (uri != null) {
            // Drawn after the image in the same Box, so it sits on top of it in the top end
            // corner.
            IconButton(
                onClick = {
                    deleteImage(onImageDeleted, index)
                },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopEnd)

            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_dark),
                    contentDescription = "delete_selected_image_position_$index"
                )
            }
        }

        // A play badge in the bottom start corner marks video thumbnails.
        if (isVideo) {
            Image(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = "video_icon_image_thumbnail_position_$index",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomStart)
            )
        }

    }
}

//region Utils

private fun deleteImage(
    onImageDeleted: (Int) -> Unit,
    index: Int,
) {
    // The index is the item's position in the list as last collected, so callers should remove by
    // that position.
    onImageDeleted(index)
}

/**
 * Null data shows the fallback drawable, and load failures show the same image.
 */
private fun buildImageRequest(
    context: Context,
    data: Any?,
    isVideo: Boolean
) = ImageRequest.Builder(context)
    .data(data = data)
    .crossfade(true)
    .transformations(RoundedCornersTransformation(16f))
    .placeholder(R.drawable.place_holder_image)
    .error(R.drawable.place_holder_image)
    .fallback(R.drawable.place_holder_image)
    .apply {
        // Without this factory a video uri would not decode to a still frame for the thumbnail.
        if (isVideo) decoderFactory(VideoFrameDecoder.Factory())
    }
//endregion
