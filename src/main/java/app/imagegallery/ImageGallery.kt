/*
 * Shows a list of images full screen in a horizontal pager that opens at a given page, with a
 * close button, a page counter, a caption and a page indicator drawn over it. Each page loads its
 * image with Coil and hands it to ZoomableImage, whose scale callback sets a shared flag that
 * turns pager swiping on and off. The counter, caption and indicator all read the pager state, so
 * they follow the current page. getDescription builds the caption text used both for the on-screen
 * caption and for the accessibility description of each page.
 */
package app.imagegallery

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.pritefen.article.imagegallery.Image

/**
 * Opts in because HorizontalPager and its indicator are marked experimental, as is
 * invisibleToUser.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ImageGallery(images: List<Image>, page: Int = 0) {
    // Swiping between pages is only allowed while the current image is not zoomed
    var pagerScrollEnabled by remember { mutableStateOf(true) }
    // Shared by the pager, every ZoomableImage, the counter, the caption and the indicator, so
    // they all see the same current page.
    val pagerState = rememberPagerState()
    val context = LocalContext.current
    // Keyed on Unit, so it runs once when first composed; the pager starts at page 0 and then
    // jumps to page, and a later change of page does not scroll again.
    LaunchedEffect(Unit) {
        pagerState.scrollToPage(page)
    }
    // Landscape keeps room for the bottom controls at the end, portrait at the bottom
    val paddingBottom = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 2.dp else 60.dp
    // Landscape: 60.dp end and 2.dp bottom; portrait: 0.dp end and 60.dp bottom.
    val paddingEnd = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 60.dp else 0.dp
    Box(modifier = Modifier.fillMaxSize()) {
        HorizontalPager(
            count = images.size,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            userScrollEnabled = pagerScrollEnabled
        ) { index ->
            Column(
                modifier = Modifier.background(Color.Black),
                verticalArrangement = Arrangement.Center
            ) {
                // Built again for each page as it is composed; the same drawable is shown while
                // loading, on failure and when the url is null, and the SVG decoder factory lets
                // SVG urls decode.
                val request = ImageRequest.Builder(context)
                    .data(images[index].url)
                    .placeholder(2131231532)
                    .error(2131231532)
                    .fallback(2131231532)
                    .decoderFactory(coil.decode.SvgDecoder.Factory())
                    .build()
                // The lambda sets pagerScrollEnabled to true only when scale is exactly 1f; any
                // other scale, for example 1.5f, stops swiping until the image is back at 1f.
                ZoomableImage(
                    request = request,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {
                            // Merging descendants puts the whole page under one node read with the
                            // caption and credit text.
                            contentDescription = getDescription(images[index])
                        },
                    pagerState = pagerState,
                    onScaleChange = { scale -> pagerScrollEnabled = scale == 1f }
                )
            }
        }
        // Drawn after the pager inside the same Box, so it sits on top of the images.
        Box(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        ) {
            // clip comes before background and clickable, so both the tint and the touch feedback
            // keep the circle shape.
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color(0x4D000000))
                    .clickable(role = Role.Button) {
                        // The safe cast gives null when the context is not an Activity, and then
                        // nothing is finished.
                        val activity = context as? Activity
                        activity?.finish()
                    }
                    .semantics(mergeDescendants = true) {}
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(2132017357),
                    modifier = Modifier.padding(5.dp),
                    tint = Color.White
                )
            }
            // With a single image the counter is left out; otherwise the zero-based page shows
            // one-based, for example page 2 of 5 as 3 and 5 passed to the string.
            if (pagerState.pageCount > 1) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color(0x4D000000))
                    ) {
                        Text(
                            text = stringResource(2132017358, pagerState.currentPage + 1, pagerState.pageCount),
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                            style = TextStyle(color = Color.White)
                        )
                    }
                }
            }
        }
        // Padding depends on orientation, as set above, so the caption and indicator keep clear of
        // the controls at the bottom or end.
        Box(
            modifier = Modifier
                .padding(end = paddingEnd, bottom = paddingBottom)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp)
                        .clip(CircleShape)
                        .background(Color(0x4D000000))
                ) {
                    // The caption follows the current page as the user swipes.
                    Text(
                        text = getDescription(images[pagerState.currentPage]),
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                            .semantics {
                                // Hidden from accessibility because each pager page already
                                // carries the same text as its description, so it would be read
                                // twice.
                                invisibleToUser()
                            },
                        style = TextStyle(color = Color.White, textAlign = TextAlign.Center)
                    )
                }
                // Same rule as the counter: the dots appear only when there is more than one page.
                if (pagerState.pageCount > 1) {
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color(0x4D000000))
                    ) {
                        HorizontalPagerIndicator(
                            pagerState = pagerState,
                            modifier = Modifier.padding(10.dp),
                            activeColor = Color.White,
                            inactiveColor = Color(0x4DFFFFFF),
                            indicatorWidth = 8.dp,
                            indicatorHeight = 8.dp,
                            spacing = 12.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Joins caption and credit with a space, with null treated as empty, then trims: caption "Sunset"
 * and null credit give "Sunset", both null give an empty string, and both set give "Sunset
 * Credit".
 */
private fun getDescription(image: Image): String {
    return "${image.caption ?: ""} ${image.credit ?: ""}".trim()
}
