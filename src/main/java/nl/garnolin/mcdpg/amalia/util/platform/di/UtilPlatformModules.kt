package nl.garnolin.mcdpg.amalia.util.platform.di

import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.BrowserIntentRouter
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.ShareIntentRouter
import nl.garnolin.mcdpg.amalia.util.platform.systemui.SystemUiVisibilityManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * HardwareInfo takes Koin's Android context, so Koin must be started with androidContext set. The
 * visibility manager is one shared single, and the intent routers are new for each injection.
 */
internal val utilPlatformModules: List<Module> = listOf(
    module {
        single { HardwareInfo(androidContext()) }
        single { SystemUiVisibilityManager() }
        factory { BrowserIntentRouter() }
        factory { ShareIntentRouter() }
    }
)
