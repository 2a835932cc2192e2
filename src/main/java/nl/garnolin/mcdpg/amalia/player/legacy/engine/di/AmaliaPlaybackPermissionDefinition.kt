/*
 * Supplies Koin with a new AmaliaPlaybackbackPermissionStateHolder that takes no arguments, so the
 * scope and parameters are both ignored.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.player.common.playbackpermission.AmaliaPlaybackbackPermissionStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmaliaPlaybackPermissionDefinition :
    Function2<Scope, ParametersHolder, AmaliaPlaybackbackPermissionStateHolder> by { _, _ ->
        AmaliaPlaybackbackPermissionStateHolder()
    }
