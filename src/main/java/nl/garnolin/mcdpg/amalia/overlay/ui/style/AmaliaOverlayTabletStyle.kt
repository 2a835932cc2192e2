package nl.garnolin.mcdpg.amalia.overlay.ui.style

/**
 * Visual styling preset for tablet overlays.
 */
enum class AmaliaOverlayTabletStyle {
    Modal,
    Fullscreen
}
