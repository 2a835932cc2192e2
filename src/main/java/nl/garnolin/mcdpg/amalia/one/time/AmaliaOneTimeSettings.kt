/*
 * Module settings with no options; the DSL builder only produces an empty instance, since the
 * constructor is private.
 */
package nl.garnolin.mcdpg.amalia.one.time

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaOneTimeSettings private constructor() : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder {
        public fun build(): AmaliaOneTimeSettings = AmaliaOneTimeSettings()
    }
}
