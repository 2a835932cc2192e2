/*
 * Registers the installed theme module in Koin as a singleton, which is resolved from the module
 * registry on its first request.
 */
package nl.garnolin.mcdpg.amalia.theme.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.theme.AmaliaThemeModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Makes the installed [AmaliaThemeModule] injectable by its own type.
 */
internal val themeModules: List<Module> = listOf(
    module {
        // requireNotNull throws when the registry returns null, so injecting the theme module
        // fails if it was never registered.
        single { requireNotNull(get<AmaliaModuleRegistry>().get<AmaliaThemeModule>()) }
    },
)
