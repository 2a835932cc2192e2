/*
 * Koin definitions for the player-common module, split into three modules and exported together as
 * playerCommonModules. The module singleton is fetched from the AmaliaModuleRegistry, while its
 * settings, the package validator and the network exception mapper are factories, built anew on
 * each request.
 */
package nl.garnolin.mcdpg.amalia.player.common.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.common.packagevalidator.MediaBrowserPackageValidator
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule =
    module {
        // The module instance is the one registered in the Amalia module registry
        single {
            // Throws IllegalStateException when the registry holds no entry; the cast then
            // requires the stored instance to be an AmaliaPlayerCommonModule.
            checkNotNull(get<AmaliaModuleRegistry>().get(AmaliaPlayerCommonModule::class)) {
                "No module registered for ${AmaliaPlayerCommonModule::class}"
            } as AmaliaPlayerCommonModule
        }

        factory {
            get<AmaliaPlayerCommonModule>().settings
        }
    }

private val packageValidatorModule =
    module {
        factory {
            MediaBrowserPackageValidator(get())
        }
    }

private val mapperModule =
    module {
        factory {
            AmaliaNetworkExceptionMapper()
        }
    }

internal val playerCommonModules: List<Module> =
    listOf(
        amaliaModule,
        packageValidatorModule,
        mapperModule
    )
