/*
 * Draws a short text label in white at 12sp on a rounded, coloured background.
 */
package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pritefen.R

/** The label of paid content (e.g. "Plus"), on the premium colour. */
@Composable
fun TrialBadge(label: String, modifier: Modifier = Modifier) {
    // Background comes before padding in the chain, so the colour also fills the 4dp of side
    // padding around the text.
    Text(
        text = label,
        modifier = modifier.background(colorResource(R.color.premium_gold), RoundedCornerShape(3.dp)).padding(horizontal = 4.dp),
        color = colorResource(R.color.white),
        fontSize = 12.sp,
    )
}
