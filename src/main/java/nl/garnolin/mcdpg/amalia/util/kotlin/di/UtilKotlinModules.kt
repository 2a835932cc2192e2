package nl.garnolin.mcdpg.amalia.util.kotlin.di

import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loopable tasks run on the main dispatcher, where the trackers that use them live.
 */
internal val utilKotlinModules: List<Module> = listOf(
    module {
        // factory, so each injection gets a new Factory; its tasks run on whatever is bound as
        // mainDispatcher.
        factory { AmaliaDelayedLoopableTask.Factory(get(AmaliaKoinQualifierUtilKotlin.mainDispatcher)) }
    }
)
