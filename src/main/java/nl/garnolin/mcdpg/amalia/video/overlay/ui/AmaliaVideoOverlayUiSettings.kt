package nl.garnolin.mcdpg.amalia.video.overlay.ui

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * An implementation of [AmaliaModuleSettings] for Video Overlay Module UI.
 * Use it to configure the Video Overlay Module.
 */
public class AmaliaVideoOverlayUiSettings : AmaliaModuleSettings {

    /**
     * The builder takes no options, so build always yields an empty settings instance.
     */
    @AmaliaModuleDsl
    public class Builder {
        public fun build(): AmaliaVideoOverlayUiSettings {
            return AmaliaVideoOverlayUiSettings()
        }
    }
}
