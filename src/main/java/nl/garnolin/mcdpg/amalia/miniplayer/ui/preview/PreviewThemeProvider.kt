/*
 * Supplies PreviewTheme as a preview parameter source by passing its enum class to
 * EnumPreviewParameterProvider.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.preview

import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.EnumPreviewParameterProvider

internal class PreviewThemeProvider : EnumPreviewParameterProvider<PreviewTheme>(PreviewTheme::class)
