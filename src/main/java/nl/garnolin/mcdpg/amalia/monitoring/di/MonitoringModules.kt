/*
 * Declares the monitoring Koin definitions: a LogMonitor bound as Monitor, and an
 * AmaliaCrashlytics built from the given provider.
 */
package nl.garnolin.mcdpg.amalia.monitoring.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.monitoring.impl.LogMonitor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * One monitor and one Crashlytics reporter for the whole SDK.
 */
internal fun monitoringModules(crashlyticsProvider: () -> FirebaseCrashlytics): List<Module> = listOf(
    module {
        // single makes both shared, so every caller sees the same tags and the same lazily
        // resolved Crashlytics.
        single<Monitor> { LogMonitor() }
        single { AmaliaCrashlytics(crashlyticsProvider) }
    }
)
