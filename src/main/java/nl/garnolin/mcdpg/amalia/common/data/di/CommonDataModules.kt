/*
 * Registers the device id provider in Koin.
 */
package nl.garnolin.mcdpg.amalia.common.data.di

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Data every module may use: the installation's device id.
 */
val commonDataModules = module {
    // single gives one shared provider, built from the application context.
    single { AmaliaDeviceIdProvider(androidContext()) }
}
