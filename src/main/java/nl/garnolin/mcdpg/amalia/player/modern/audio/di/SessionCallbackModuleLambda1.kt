/*
 * Supplies the Koin definition body that builds a MediaSessionCallbackDelegateRegistry, written as
 * a named Function2 object.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaSessionCallbackDelegateRegistry

internal object SessionCallbackModuleLambda1 : Function2<Scope, ParametersHolder, MediaSessionCallbackDelegateRegistry> {
    /**
     * Ignores both the scope and the parameters and returns a new registry on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaSessionCallbackDelegateRegistry {
        return MediaSessionCallbackDelegateRegistry()
    }
}
