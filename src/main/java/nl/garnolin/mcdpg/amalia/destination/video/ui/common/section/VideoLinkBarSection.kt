/*
 * Renders a link bar for a video destination: a cropped image, a title, an optional episode count,
 * optional favourite and follow toggles, and a trailing arrow. The favourite and follow states
 * come from flows that are collected into Compose state. Each toggle appears only when its feature
 * is in the feature set and the data also enables it. The image and the arrow area call
 * onLinkClick, but only when data.link is non-null. IconButton draws each toggle as an 18dp tap
 * target, showing either its icon or a spinner while a follow request is pending.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.toFavourite
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationFeatures
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography

/**
 * Reads colours, features and typography from composition locals, so it must be composed inside a
 * tree that provides them. Either parameter object may be null; a null object hides its toggle
 * even when the feature is on.
 */
@Composable
fun VideoLinkBarSection(
    data: AmaliaVideoLinkBarData,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier,
    favouritesParameters: FavouritesParameters?,
    pushSubscriptionParameters: PushSubscriptionParameters?,
) {
    val color = LocalVideoDestinationColors.current
    val features = LocalVideoDestinationFeatures.current
    val fonts = LocalVideoDestinationTypography.current
    // Shows the loading indicator until the first subscription state has been received
    var subscribeLoading by remember { mutableStateOf(true) }
    // Both conditions must hold. For example, if FAVOURITES is in the feature set but
    // data.favouriteEnabled is false, the star is hidden and the fallback flowOf(false) is
    // collected instead.
    val favouriteEnabled = features.contains(MCDPGVideoDestinationFeature.FAVOURITES) && data.favouriteEnabled
    // The chosen flow is collected with an initial value of false. The star therefore shows the
    // outline icon until the favourites flow emits its first value.
    val isFavourited by if (favouriteEnabled && favouritesParameters != null) {
        favouritesParameters.isFavouriteShow(data.contentId)
    } else {
        flowOf(false)
    }.collectAsState(false)
    val pushEnabled = features.contains(MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS) && data.pushEnabled
    // The flow is keyed on pushEnabled, the parameters and the urn, so the flow and its onEach
    // side effect are rebuilt only when one of these changes. Each emission, including the single
    // false from the fallback, clears subscribeLoading. Trace: a tap sets loading to true, the
    // bell becomes a spinner and stops taking clicks, and the next isSubscribed emission sets it
    // back to false.
    val isSubscribed by remember(pushEnabled, pushSubscriptionParameters, data.urn) {
        if (pushEnabled && pushSubscriptionParameters != null) {
            pushSubscriptionParameters.isSubscribed(data.urn)
        } else {
            flowOf(false)
        }.onEach { subscribeLoading = false }
    }.collectAsState(false)

    // The Min intrinsic height sizes the row to its tallest child, normally the 90dp image. This
    // gives the trailing Box's fillMaxHeight a bounded height to fill.
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(IntrinsicSize.Min),
    ) {
        // The image is 62 by 90 dp and cropped to fill that box. Its click is disabled when there
        // is no link, and the let inside the click handler guards against null again.
        AsyncImage(
            model = data.imageUrl,
            contentDescription = data.text,
            modifier = Modifier
                .width(62.dp)
                .height(90.dp)
                .clickable(enabled = data.link != null) {
                    data.link?.let { link -> onLinkClick(link) }
                },
            placeholder = previewPlaceholder(),
            contentScale = ContentScale.Crop,
        )
        // Weight 1 makes the text column take all width left over after the image, the 48dp arrow
        // box and the 10dp gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = data.text,
                modifier = Modifier.fillMaxWidth(),
                color = color.titleText,
                style = fonts.linkBarTitle,
            )
            // A null count hides this line. Only a count of exactly 1 uses the singular string; 0
            // and anything above 1 go to Plural, for example Plural(0) or Plural(5).
            data.productionCount?.let { count ->
                val countText = if (count == 1) {
                    provideString(StringKey.Destination.Common.EpisodesCount.Singular(count))
                } else {
                    provideString(StringKey.Destination.Common.EpisodesCount.Plural(count))
                }
                Text(
                    text = countText,
                    color = color.titleText,
                    style = fonts.linkBarTitle.copy(fontSize = 14.sp, fontWeight = FontWeight.Light),
                )
            }
            // The toggle row is composed only when at least one toggle can show, so no empty
            // 10dp-spaced row takes up space.
            if (favouriteEnabled || pushEnabled) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // takeIf yields null when favourites are disabled, which skips the whole
                    // block. Inside run, onToggleFavouriteShow resolves on favouritesParameters
                    // and receives the favourite state displayed at click time.
                    favouritesParameters?.takeIf { favouriteEnabled }?.run {
                        val iconRes = if (isFavourited) R.drawable.mcdpg_ic_star_solid else R.drawable.mcdpg_ic_star_outline
                        IconButton(
                            iconRes = iconRes,
                            contentDescription = provideString(StringKey.Common.ContentDescription.Favourite),
                            onClick = {
                                onToggleFavouriteShow(data.toFavourite(), isFavourited)
                            },
                        )
                    }
                    pushSubscriptionParameters?.takeIf { pushEnabled }?.run {
                        val iconRes = if (isSubscribed) R.drawable.mcdpg_ic_bell_solid else R.drawable.mcdpg_ic_bell_outline
                        // subscribeLoading is set before onSubscribeClick runs, so the spinner
                        // appears immediately. It is cleared only by a later emission of the
                        // isSubscribed flow.
                        IconButton(
                            iconRes = iconRes,
                            contentDescription = provideString(StringKey.Common.ContentDescription.Follow),
                            onClick = {
                                subscribeLoading = true
                                onSubscribeClick(data.urn, isSubscribed)
                            },
                            loading = subscribeLoading,
                        )
                    }
                }
            }
        }
        // This is a full-height, 48dp-wide tap area with no ripple, because indication is null. It
        // applies the same null-link guard as the image.
        Box(
            contentAlignment = Alignment.CenterEnd,
            modifier = Modifier
                .fillMaxHeight()
                .width(48.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = data.link != null,
                ) {
                    data.link?.let { link -> onLinkClick(link) }
                },
        ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = color.iconTint,
            )
        }
    }
}

/**
 * The click is disabled while loading, so repeated taps cannot fire during a pending request. The
 * remembered interaction source with a null indication means no press ripple is drawn.
 */
@Composable
private fun IconButton(iconRes: Int, contentDescription: String, onClick: () -> Unit, modifier: Modifier = Modifier, loading: Boolean = false) {
    val color = LocalVideoDestinationColors.current
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .size(18.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !loading,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // In inspection mode, such as a layout preview, the icon is drawn even when loading is
        // true, so the spinner never appears there.
        if (loading && !LocalInspectionMode.current) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = color.iconTint,
                strokeWidth = 2.dp,
            )
        } else {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(18.dp),
                tint = color.iconTint,
            )
        }
    }
}

@Composable
fun PreviewVideoLinkBarSection() {
    Preview {
    }
}
