package nl.garnolin.mcdpg.amalia.common.compose.screensize

import android.content.Context
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategoryCalculator
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiSettings

/** The destinations' screen size; the common UI Koin list provides it, nothing reads it yet. */
interface ScreenSizeDimensionProvider

/** Built by the common UI Koin list from the four definitions it resolves by type. */
class DefaultScreenSizeDimensionProvider(
    context: Context,
    categoryCalculator: ScreenSizeCategoryCalculator,
    dimensionCalculator: ScreenSizeDimensionCalculator,
    settings: AmaliaDestinationCommonUiSettings,
) : ScreenSizeDimensionProvider
