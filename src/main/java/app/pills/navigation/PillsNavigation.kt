/*
 * Draws a horizontal, lazily composed row of pill chips from a list of `Pill`, in list order. Each
 * chip shows a trending icon when the pill is trending, followed by its title on a single line.
 * Tapping a chip passes a `PillClicked`, built from the pill's id, title and trending flag, to the
 * caller's `onPillTapped`.
 */
package app.pills.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import com.pritefen.R
import db.pillFont
import db.pillText
import db.pillsBackground

@Composable
fun PillsNavigation(
    navigationData: List<Pill>,
    onPillTapped: (PillClicked) -> Unit
) {
    // Because `padding` comes before `background`, the 4dp vertical and 5dp horizontal insets stay
    // outside the coloured background.
    LazyRow(
        modifier = Modifier
            .padding(top = 4.dp, bottom = 4.dp, start = 5.dp, end = 5.dp)
            .background(MaterialTheme.colors.pillsBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        buildNavigationRow(navigationData, onPillTapped)
    }
}

private fun LazyListScope.buildNavigationRow(
    navigationData: List<Pill>,
    onPillTapped: (PillClicked) -> Unit
) {
    // The row gets one `SectionPillItem` per list entry, composed only as entries scroll into
    // view. An empty list gives an empty row.
    items(navigationData) { pill ->
        SectionPillItem(
            onPillTapped,
            pill
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SectionPillItem(
    onPillTapped: (PillClicked) -> Unit,
    pill: Pill
) {
    // The `onClick` overload of `Surface` makes the whole chip, icon and title together, a single
    // tap target.
    Surface(
        onClick = {onPillClicked(onPillTapped, pill)},
        modifier = Modifier
            .padding(start = 5.dp, end = 5.dp),
        shape = RoundedCornerShape(5.dp),
        color = colorResource(id = R.color.card_background_color),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if(pill.showTrendingIcon()) {
                // `size(25.dp)` followed by `padding(start = 10.dp)` leaves the drawable a
                // 15dp-wide, 25dp-tall area.
                Image(
                    painterResource(id = R.drawable.ic_trending),
                    contentDescription = "trending",
                    modifier = Modifier
                        .size(25.dp)
                        .padding(start = 10.dp)
                )
            }
            // `maxLines = 1` keeps each title on one line, with `Ellipsis` as the overflow mode.
            Text(
                text = pill.title,
                modifier = Modifier
                    .padding(10.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = MaterialTheme.colors.pillText,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(pillFont),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}


private fun onPillClicked(onPillTapped: (PillClicked) -> Unit, pill: Pill) {
    // The callback receives a new `PillClicked` made from three fields copied off the tapped pill.
    onPillTapped(PillClicked(pill.id, pill.title, pill.isTrending))

}

      //..............Showing trending pill conditional method...............

@Composable
private fun Pill.showTrendingIcon(): Boolean {
    // Returns the pill's own `isTrending` flag unchanged.
    return this.isTrending
}
