package nl.garnolin.mcdpg.amalia.common.compose.screensize

import android.content.Context
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategory
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategoryCalculator
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiSettings

/** The destinations' screen size: its category now. */
interface ScreenSizeDimensionProvider {
    fun category(): ScreenSizeCategory
}

/** Reads the screen width of the current configuration. */
class DefaultScreenSizeDimensionProvider(
    private val context: Context,
    private val categoryCalculator: ScreenSizeCategoryCalculator,
    private val dimensionCalculator: ScreenSizeDimensionCalculator,
    @Suppress("unused") private val settings: AmaliaDestinationCommonUiSettings,
) : ScreenSizeDimensionProvider {
    override fun category(): ScreenSizeCategory =
        categoryCalculator.calculate(dimensionCalculator.width(context.resources.configuration.screenWidthDp))
}
