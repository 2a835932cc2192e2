package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pritefen.R

/** The style of a list item's or empty state's title. */
@Composable
fun h1TextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.black),
    fontSize = 18.sp,
    lineHeight = 22.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = FontFamily(brandFont()),
)
