/*
 * Works out the screen size category for previews from the current configuration and exposes it
 * through LocalScreenSizeCategory to the wrapped content. In landscape the longer side is
 * measured, and in portrait the shorter side.
 */
package nl.garnolin.mcdpg.amalia.common.compose.preview

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.screensize.LocalScreenSizeCategory
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategoryCalculator
import kotlin.math.max
import kotlin.math.min

@Composable
fun PreviewScreenSizeCategoryProvider(content: @Composable () -> Unit) {
    val result =
        remember {
            ScreenSizeCategoryCalculator()
        }
    val configuration = LocalConfiguration.current
    val width: Dp = max(configuration.screenWidthDp, configuration.screenHeightDp).dp
    val height: Dp = min(configuration.screenWidthDp, configuration.screenHeightDp).dp
    // The longer side goes to the calculator in landscape and the shorter side in portrait. For
    // example, 411x891 dp in portrait gives 411 dp, and the same device in landscape gives 891 dp.
    val category =
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            result.calculate(width)
        } else {
            result.calculate(height)
        }

    CompositionLocalProvider(
        LocalScreenSizeCategory provides category,
    ) {
        content()
    }
}
