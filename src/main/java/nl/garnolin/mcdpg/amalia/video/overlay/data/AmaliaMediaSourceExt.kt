/*
 * Formats the media source's publication timestamp as day, full month name and year in the SDK's
 * format locale, with settings resolved from Koin unless the caller passes them in.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

import java.text.SimpleDateFormat
import java.util.Date

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal fun AmaliaMediaSource.getDisplayDate(
    sdkSettings: AmaliaSdkSettings = AmaliaKoinContext.getInstance()
        .requireKoin("Inject koin instances")
        .get<AmaliaSdkSettings>(),
): String {
    // Without production info the result is an empty string, not a formatted date.
    val productionInfo = getProductionInfo() ?: return ""
    val articleDate = Date(productionInfo.publicationTimestampMs)
    val simpleFormat = SimpleDateFormat("d MMMM yyyy", sdkSettings.formatLocale)
    return simpleFormat.format(articleDate)
}
