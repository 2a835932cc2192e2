/*
 * Defines the module's settings type, which has no fields; its DSL-marked Builder produces the
 * instance.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaVideoModernUiSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {
        /**
         * Returns a new empty instance on each call.
         */
        fun build(): AmaliaVideoModernUiSettings = AmaliaVideoModernUiSettings()
    }
}
