/*
 * Empty settings type for the persistence module; its DSL builder has no options and each build
 * call returns a new instance.
 */
package nl.garnolin.mcdpg.amalia.persistence

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPersistenceSettings :
    AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaPersistenceSettings = AmaliaPersistenceSettings()
    }
}
