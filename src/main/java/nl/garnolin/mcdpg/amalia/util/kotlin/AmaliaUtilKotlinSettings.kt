/*
 * Holds settings for this module that carry no values. The nested builder's build call creates a
 * new instance each time it is called.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaUtilKotlinSettings internal constructor(

) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder internal constructor() {

        public fun build(): AmaliaUtilKotlinSettings {
            return AmaliaUtilKotlinSettings(
            )
        }
    }
}
