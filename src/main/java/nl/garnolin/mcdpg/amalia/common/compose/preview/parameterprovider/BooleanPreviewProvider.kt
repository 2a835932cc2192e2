package nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

/**
 * Supplies false and true as preview parameters, e.g. light and dark.
 */
class BooleanPreviewProvider : CollectionPreviewParameterProvider<Boolean>(listOf(false, true))
