/*
 * Hands the ScreenSizeCategory enum to an enum-based preview provider so previews can vary by
 * category.
 */
package nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider

import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategory

class ScreenSizeCategoryPreviewProvider : EnumPreviewParameterProvider<ScreenSizeCategory>(ScreenSizeCategory::class)
