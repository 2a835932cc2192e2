/*
 * A Koin module that registers the snackbar visuals factory as a factory, so each injection builds
 * a new one, with its constructor argument resolved by get().
 */
package nl.garnolin.mcdpg.amalia.common.compose.di

import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisualsFactory
import org.koin.dsl.module

/**
 * Compose helpers every screen module may use: the error snackbar factory.
 */
val commonComposeModules = module {
    factory { AmaliaSnackbarVisualsFactory(get()) }
}
