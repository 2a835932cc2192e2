/*
 * In the overlay activity only Modal wraps the fragment in a dialog; Fullscreen and a missing
 * style both use the container.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui.style

import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo

/**
 * Picks how an overlay shows: as a modal on a tablet-sized screen, full screen otherwise.
 */
class AmaliaOverlayStyleFactory(private val hardwareInfo: HardwareInfo) {
    fun getTabletAwareStyle(): AmaliaOverlayTabletStyle =
        if (hardwareInfo.isTabletSize()) AmaliaOverlayTabletStyle.Modal else AmaliaOverlayTabletStyle.Fullscreen
}
