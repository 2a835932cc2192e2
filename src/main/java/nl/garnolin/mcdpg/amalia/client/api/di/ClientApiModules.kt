/*
 * Declares the Koin bindings behind the client API, where each facade is a single instance
 * wrapping a service that another Koin module must provide, and exposes the list for
 * AmaliaClientApiModule to hand over.
 */
package nl.garnolin.mcdpg.amalia.client.api.di

import org.koin.dsl.module
import nl.garnolin.mcdpg.amalia.client.api.MCDPGAmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.client.api.MCDPGAmaliaVideoPlayerPool
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import org.koin.core.module.Module

private val clientModule =
    module {
        single { MCDPGAmaliaDeviceIdProvider(deviceIdProvider = get<AmaliaDeviceIdProvider>()) }

        single { MCDPGAmaliaVideoPlayerPool(playerManagerPool = get<PlayerManagerPool>()) }
    }

/**
 * Built once, so the getter returns the same list on every call.
 */
private val clientApiModulesList = listOf(clientModule)

/**
 * Provide the DI modules which are part of the Client API.
 */
public val clientApiModules: List<Module>
    get() = clientApiModulesList
