/*
 * Draws a local-news deal as a clickable row with a rounded image on the left and text on the
 * right. A tap sends a tracking event built from the deal's analytics properties, then passes the
 * deal's external url to onItemTap. Deal remembers the tap lambda, handleDealTap decides whether
 * to track and always forwards, and trackDealEvent adds the id and list position to the
 * properties.
 */
package localnews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pritefen.R
import com.zenvafen.core.model.data.ArticleItem
import tap.ItemTapEvent
import theme.labelTextStyle
import theme.titleTextStyle

/**
 * position only feeds the tracking event; it has no effect on layout.
 */
@Composable
fun Deal(deal: ArticleItem, position: Int, onItemTap: ItemClickHandler) {
    // Keyed on deal, position and onItemTap, so the click lambda keeps the same identity across
    // recompositions and is rebuilt only when one of them changes.
    val onDealTap = remember(deal, position, onItemTap) {
        {
           // The outer braces are remember's calculation and the inner ones the lambda it returns.
           // Without the inner pair, the tap handling would run during composition instead of on
           // click.
           handleDealTap(deal, onItemTap, position)
        }
    }
    // The whole row is capped at 95dp; the image box takes 126dp and the text column fills the
    // remaining width.
    Row(
        modifier = Modifier
            .clickable(
                onClick = onDealTap
            )
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .heightIn(0.dp, 95.dp)
            .testTag("deal"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The box has a fixed 126dp width and at most 95dp of height. ContentScale.Crop fills it
        // without stretching by cutting off whatever overflows.
        Box(
            modifier = Modifier.heightIn(0.dp, 95.dp).width(126.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // One drawable covers loading, load failure and a null picture or url, so the image
            // slot never stays empty.
            CoilImage(
                model = ImageRequestBuilder(LocalContext.current)
                    .data(deal.picture?.url)
                    .placeholder(R.drawable.ic_noimage)
                    .error(R.drawable.ic_noimage)
                    .fallback(R.drawable.ic_noimage)
                    .transformations(ImageTransformations.Rounded())
                    .build(),
                contentDescription = deal.title,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.Crop
            )
        }
        // Inside the Row, fillMaxSize takes the width left after the 126dp box. SpaceBetween then
        // keeps the title at the top and the label and validity group at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title renders as empty text, and long titles stop at four lines with an
            // ellipsis.
            Text(
                modifier = Modifier,
                text = deal.title ?: "",
                color = colorResource(R.color.black),
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                style = titleTextStyle(),
                maxLines = 4
            )
            // The label and validity rows sit in one inner column, so SpaceBetween treats them as
            // a single bottom block. When both are null the column is empty.
            Column {
                // The label and validity rows are drawn only when their values are non-null.
                deal.label?.let { label ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_tag),
                            contentDescription = stringResource(R.string.label),
                            modifier = Modifier.size(10.dp)
                        )
                        // The label text is shown exactly as the deal carries it.
                        Text(
                            text = label,
                            style = labelTextStyle()
                        )
                    }
                }
                deal.validUntil?.let { valid ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_calendar),
                            contentDescription = stringResource(R.string.label),
                            modifier = Modifier.size(10.dp)
                        )
                        // validUntil is shown as given, with no date formatting here.
                        Text(
                            text = valid,
                            style = labelTextStyle()
                        )
                    }
                }
            }
        }
    }
}
/**
 * Called only from the remembered lambda in Deal. position arrives from there and reaches only the
 * tracking event.
 */
private fun handleDealTap(item: ArticleItem,onItemTap: ItemClickHandler,position: Int) {
    // Copying the property into a local val lets the null check smart-cast it to a non-null map.
    val localNewsAnalytics = item.localNewsAnalytics
    if(localNewsAnalytics != null){
        // Tracking runs only when the deal has analytics properties, and a missing id is sent as
        // an empty string.
        trackDealEvent(item.id ?: "",position, localNewsAnalytics) // tracking event
    }
    // The tap is forwarded whether or not tracking ran, after any tracking event is sent, and it
    // carries only the deal's external url.
    onItemTap(ItemTapEvent(id = null, tags = emptyList(), url = item.externalUrl))
}
private fun trackDealEvent(id: String, position: Int, analyticsProperties: Map<String, String>){
    // Copied into a new HashMap<String, Any> so the Int position can be added without changing the
    // caller's map; "id" and "position" overwrite any same-named keys already in it.
    val properties: HashMap<String, Any> = HashMap(analyticsProperties)
    properties["id"] = id
    properties["position"] = position
    // For example, properties {"section": "deals"} with id "42" and position 3 are sent as
    // {"section": "deals", "id": "42", "position": 3} under the event name "idbEvent". The
    // position stays an Int, not a string.
    AnalyticsTracker.trackEvent("idbEvent", properties)
}
