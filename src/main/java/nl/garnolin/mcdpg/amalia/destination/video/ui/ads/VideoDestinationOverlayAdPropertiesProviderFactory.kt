/*
 * Builds providers that share one AdTagProperties instance. Each create call reads
 * adPropertiesProvider() from the module again, so each provider gets whatever the module returns
 * at that moment.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.ads

import properties.AdTagProperties
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiModule

class VideoDestinationOverlayAdPropertiesProviderFactory(
    private val adTagProperties: AdTagProperties,
    private val module: AmaliaDestinationVideoUiModule
) {
    fun create() = VideoDestinationOverlayAdPropertiesProvider(
        adTagProperties = adTagProperties,
        adProperties = module.adPropertiesProvider()
    )
}
