package nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider

import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale

/**
 * Supplies every language the SDK has texts for as a preview parameter.
 */
class LocalePreviewProvider : EnumPreviewParameterProvider<AmaliaSdkLocale>(AmaliaSdkLocale::class)
