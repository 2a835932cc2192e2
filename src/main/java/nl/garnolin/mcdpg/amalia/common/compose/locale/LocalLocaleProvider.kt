package nl.garnolin.mcdpg.amalia.common.compose.locale

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

/**
 * The locale that dates, times and numbers are formatted in; the SDK roots provide the SDK's
 * format locale, elsewhere it is the device locale.
 */
val LocalLocaleProvider = staticCompositionLocalOf<Locale> { Locale.getDefault() }
